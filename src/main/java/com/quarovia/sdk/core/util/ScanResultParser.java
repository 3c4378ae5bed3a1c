package com.quarovia.sdk.core.util;

import com.fenrovia.engine.s;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the caller's list in place. Nothing is cleared first, so repeated parses append.
 */
public class ScanResultParser {

    private String json;
    private List<s> results;

    public ScanResultParser(String json, List<s> results){
        this.json = json;
        this.results = results;
    }

    public void parse(){
        JSONArray jsonInfo;

        try {
            jsonInfo = new JSONArray(json);

            for(int i=0;i<jsonInfo.length();i++){
                JSONObject object = jsonInfo.getJSONObject(i);
                s record = new s();
                // Scan entries are attached only when the array is non-empty. A missing "id_btle"
                // or "rssi" leaves that field at its default.
                if (object.has("scanResult")){
                    record.a(new ArrayList());
                    JSONArray array = object.getJSONArray("scanResult");
                    List itemsByScanResults=new ArrayList<>();
                    for (int j=0;j<array.length();j++){
                        JSONObject formatObject = array.getJSONObject(j);
                        s.a_2 entry = new s.a_2();
                        if (formatObject.has("id_btle")){
                            entry.a = formatObject.getLong("id_btle");
                        }
                        if (formatObject.has("rssi")){
                            entry.b = formatObject.getDouble("rssi");
                        }
                        itemsByScanResults.add(entry);
                    }
                    if (array.length()>0){
                        if (record.e!=null)
                            record.e.addAll(itemsByScanResults);
                        else
                            Logger.logInfo("dddd", "ddd");
                    }

                }
                // Each top-level key is optional. An absent key leaves the record field at its
                // default.
                if (object.has("type")){
                        record.a = object.getInt("type");
                }
                if (object.has("step")){
                        record.b = object.getInt("step");
                }
                if (object.has("timestamp")){
                        record.c = object.getLong("timestamp");
                }
                if (object.has("heading")){
                        record.d = object.getDouble("heading");
                }
                if (object.has("longitude")){
                        record.f = object.getDouble("longitude");
                }
                if (object.has("latitude")){
                        record.g = object.getDouble("latitude");
                }
                if (object.has("accuracy")){
                         record.h = object.getDouble("accuracy");
                }
                if (object.has("speed")){
                         record.i = object.getDouble("speed");
                }
                // One record is appended per array element, in input order.
                results.add(record);

            }
        } catch (JSONException e) {
            // A malformed element stops the loop. Records already appended stay in results.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

}
