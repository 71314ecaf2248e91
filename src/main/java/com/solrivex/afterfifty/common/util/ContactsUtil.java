/*
 * Reads every phone entry from the device contacts provider and returns each one as a ContactBean
 * of name and number. Only the name and number columns are requested, with no filter or sort
 * order.
 */
package com.solrivex.afterfifty.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.solrivex.afterfifty.common.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

public class ContactsUtil {

    public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    private static Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    public static List<ContactBean> getPhone(Context context) {
        List<ContactBean> list = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        // Each phone data row becomes one entry, so a contact with two numbers appears twice; this
        // query needs the contacts read permission to succeed.
        Cursor cursor = resolver.query(phoneUri,
                new String[]{NUM, NAME},
                null, null, null);
        // The resolver may return null instead of a cursor, and then the caller gets an empty
        // list, not null.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(NAME));
            String num = cursor.getString(cursor.getColumnIndex(NUM));
            list.add(new ContactBean(name, num));
        }
        // Closed once the loop has read every row, which frees the provider cursor.
        cursor.close();
        return list;
    }
}
