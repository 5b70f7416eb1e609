package com.ixrorel.app.library.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixrorel.app.library.bean.ContactsPerson;
import com.ixrorel.app.library.bean.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录: reads the phone numbers of the contacts page by page.
 */
public class ContactsUtils {

    private final Context context;

    public ContactsUtils(Context context) {
        this.context = context;
    }

    public static boolean isNotHaveGrantedPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
    }

    /**
     * 打开短信, with the number and text filled in.
     */
    public static void sendMsg(Context context, String mobile, String msg) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
        intent.putExtra("sms_body", msg);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * One page (from 1) of pageSize contact numbers; count and pages cover all of them. A page past
     * the end has an empty list.
     */
    public Page<List<ContactsPerson>> getContactsByPage(int pageSize, int page) {
        Page<List<ContactsPerson>> result = new Page<>();
        ArrayList<ContactsPerson> list = new ArrayList<>();
        result.data = list;
        result.page = page;
        result.limit = pageSize;
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone._ID)) {
            if (cursor == null) {
                return result;
            }
            result.count = cursor.getCount();
            result.pages = (result.count + pageSize - 1) / pageSize;
            if (cursor.moveToPosition((page - 1) * pageSize)) {
                do {
                    String number = cursor.getString(1);
                    list.add(new ContactsPerson(cursor.getString(0), number == null ? "" : number.replaceAll("[\\s-]", "")));
                } while (list.size() < pageSize && cursor.moveToNext());
            }
        }
        return result;
    }
}
