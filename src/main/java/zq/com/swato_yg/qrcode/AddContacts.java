/*
 * Saves a ContactsInfo to the device's contacts in one of two ways. toExecuteSave inserts a new
 * raw contact plus one data row per non-empty field in a single ContentProvider batch and shows a
 * toast with the outcome. toExecuteInsertOrEdit hands the fields to the contacts app, where the
 * user picks or creates the contact. The batch relies on the raw contact insert being operation 0,
 * because every data row takes its raw contact id from that result.
 */
package zq.com.swato_yg.qrcode;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * 把名片保存到通讯录
 */
public class AddContacts {
    private final Context context;

    public AddContacts(Context context) {
        this.context = context;
    }

    /**
     * 新建联系人(通过通讯录的ContentProvider)
     */
    public void toExecuteSave(ContactsInfo info) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // Null account type and name make a device-local contact. This insert must stay first in
        // ops, because each back reference below points at index 0.
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null)
                .build());
        // Each addData call skips a null or empty value, so a card with only a name gives a batch
        // of two operations.
        addData(ops, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredName.DISPLAY_NAME, info.name);
        addData(ops, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, info.mobile);
        addData(ops, CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS, info.email);
        // Company and title share one Organization row, written when either is non-empty; a job
        // with no company still gives a row whose company value is null or empty as given.
        if (!TextUtils.isEmpty(info.companyname) || !TextUtils.isEmpty(info.job)) {
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(CommonDataKinds.Organization.COMPANY, info.companyname)
                    .withValue(CommonDataKinds.Organization.TITLE, info.job)
                    .build());
        }
        addData(ops, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, info.address);
        addData(ops, CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Website.URL, info.url);
        addData(ops, CommonDataKinds.Note.CONTENT_ITEM_TYPE, CommonDataKinds.Note.NOTE, info.notes);
        try {
            // Any exception from applyBatch, such as a SecurityException when the contacts write
            // permission is missing, shows the failure toast instead of propagating.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            Toast.makeText(context, "已保存到通讯录", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends one data row tied by back reference to the raw contact inserted at index 0 of ops;
     * TextUtils.isEmpty treats null and "" alike, so neither writes a row.
     */
    private static void addData(ArrayList<ContentProviderOperation> ops, String mimeType, String column, String value) {
        if (!TextUtils.isEmpty(value)) {
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, 0)
                    .withValue(Data.MIMETYPE, mimeType)
                    .withValue(column, value)
                    .build());
        }
    }

    /**
     * 添加到已有联系人：打开通讯录选择联系人，名片内容已填好
     */
    public void toExecuteInsertOrEdit(ContactsInfo info) {
        // With the contact item type, the contacts app lets the user choose an existing contact or
        // make a new one, prefilled with the extras below.
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, info.name);
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, info.companyname);
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, info.job);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, info.mobile);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, info.email);
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, info.address);
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, info.notes);
        // NEW_TASK lets the start succeed when context is not an Activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
