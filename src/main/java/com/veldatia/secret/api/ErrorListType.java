package com.veldatia.secret.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Gson type token for a list of errors
final class ErrorListType extends TypeToken<ArrayList<ApiErrors>> {
}
