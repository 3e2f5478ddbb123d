package com.galneren.requestwebapi.parse.type;

import android.util.Log;

import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.parse.xml.PListObjectType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Scanner;
import java.util.TimeZone;

/**
 * Plist date value. Text input selects ISO parsing when it starts with a number before the first
 * dash, otherwise free-text parsing.
 */
public class Date extends PListObject {

    private static final long serialVersionUID = 3846688440069431376L;
    private static final java.lang.String TAG = "Date";
    protected java.util.Date date;

    private SimpleDateFormat iso8601Format;

    public Date() {
        super();
        this.setType(PListObjectType.DATE);

        // The pattern has no zone field and parse() ignores trailing text. Plist dates are UTC
        // (the trailing Z), so "2009-07-12T10:36:00Z" reads as 10:36 UTC on any device.
        iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public java.util.Date getValue() {
        return this.date;
    }

    public void setValue(java.util.Date val) {
        this.date = val;
    }

    public void setValue(java.lang.String val) {
        // Null or empty input clears the date.
        if (val == null || val.length() < 1)
            this.date = null;
        else {
            Scanner scan = (new Scanner(val)).useDelimiter("-");
            if (scan.hasNextInt())
//    should be in iso 8601, i.e. 2009-07-12T10:36:00Z
                try {
                    this.date = iso8601Format.parse(val);
                } catch (ParseException e) {
                    // On a parse failure the previous date is kept.
                    Log.e(TAG, "#setValue - error parsing val=" + val, e);
                }
            else
//    should be in text
                this.date = new java.util.Date(java.util.Date.parse(val.trim()));
        }
    }

    public java.lang.String toString() {
        if (this.date == null) {
            // Returns the text "null" when no date is set.
            return "" + this.date;
        }
        return iso8601Format.format(this.date);
    }
}
