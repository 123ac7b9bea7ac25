package com.veldatia.secret.util;

import com.veldatia.secret.App;
import com.veldatia.secret.api.SecretApi;

/**
 * One-time jobs at start-up.
 */
public class AppInitializer {

    /**
     * Call once per start. Each call fetches the region list again and writes it to the file anew.
     */
    public static void init() {
        ChannelUtils.copyDatabaseIfNeeded(App.getContext());
        // Alarms are lost when the app is installed or updated, and weights saved offline wait
        // for the next start.
        RemindScheduler.scheduleAll(App.getContext());
        WeightRecordUploader.uploadRecords(false);
        // The address form's region picker reads the list from files/regions.json.
        SecretApi.getRegions(null, App.getContext(), new RegionsCallback(App.getContext()));
    }
}
