/*
 * Declares an empty public class that has no fields or methods.
 */
package com.veldatia.secret.event;

public class EventDefinitions {
}
