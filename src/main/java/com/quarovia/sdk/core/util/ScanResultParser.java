/*
 * Parses a JSON array of scan records into ScanRecord objects and appends them to the list given
 * at construction; parse() writes into that list and returns nothing. Each array element becomes
 * one record, and absent keys leave the record's fields untouched. A JSONException stops parsing
 * and prints the stack trace, and records already appended stay in the list.
 */
package com.quarovia.sdk.core.util;

import com.fenrovia.engine.ScanRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanResultParser {

    private String json;
    private List<ScanRecord> results;

    public ScanResultParser(String json, List<ScanRecord> results){
        this.json = json;
        this.results = results;
    }

    public void parse(){
        JSONArray jsonInfo;

        try {
            // A malformed or non-array string fails here, so nothing is appended.
            jsonInfo = new JSONArray(json);

            for(int i=0;i<jsonInfo.length();i++){
                JSONObject object = jsonInfo.getJSONObject(i);
                ScanRecord record = new ScanRecord();
                if (object.has("scanResult")){
                    // The entries list is created only when scanResult is present; otherwise it
                    // stays as ScanRecord's constructor left it.
                    record.setEntries(new ArrayList());
                    JSONArray array = object.getJSONArray("scanResult");
                    List itemsByScanResults=new ArrayList<>();
                    for (int j=0;j<array.length();j++){
                        JSONObject formatObject = array.getJSONObject(j);
                        ScanRecord.Entry entry = new ScanRecord.Entry();
                        // Each entry reads id_btle as a long and rssi as a double; a missing key
                        // keeps the entry's default.
                        if (formatObject.has("id_btle")){
                            entry.id = formatObject.getLong("id_btle");
                        }
                        if (formatObject.has("rssi")){
                            entry.rssi = formatObject.getDouble("rssi");
                        }
                        itemsByScanResults.add(entry);
                    }
                    // An empty scanResult array leaves entries as an empty list.
                    if (array.length()>0){
                        if (record.entries!=null)
                            record.entries.addAll(itemsByScanResults);
                        else
                            Logger.logInfo("dddd", "ddd");
                    }

                }
                if (object.has("type")){
                        // A value that cannot be read as a number throws JSONException and ends
                        // parsing for this and all later elements.
                        record.type = object.getInt("type");
                }
                if (object.has("step")){
                        record.step = object.getInt("step");
                }
                if (object.has("timestamp")){
                        record.timestamp = object.getLong("timestamp");
                }
                if (object.has("heading")){
                        record.heading = object.getDouble("heading");
                }
                if (object.has("longitude")){
                        record.longitude = object.getDouble("longitude");
                }
                if (object.has("latitude")){
                        record.latitude = object.getDouble("latitude");
                }
                if (object.has("accuracy")){
                         record.accuracy = object.getDouble("accuracy");
                }
                if (object.has("speed")){
                         record.speed = object.getDouble("speed");
                }
                // A record is appended even when its element had none of the known keys.
                results.add(record);

            }
        } catch (JSONException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

}
