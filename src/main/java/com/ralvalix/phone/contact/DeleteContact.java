/*
 * Lets the user pick contacts from a list passed in the intent and delete them on the server.
 * onCreate reads the list under "DeleteContact", records its starting size and shows it through
 * ContactCardAdapter. Row taps go to ContactItemClickListener. The two bottom bars go to onClick:
 * one toggles select-all and the other asks for confirmation. A confirmed delete sends
 * selectedContacts through ContactSync, and DeleteResultCallback removes them from contacts. The
 * back arrow and back key call finishWithResult, which returns the shrunk list with result code 3.
 */
package com.ralvalix.phone.contact;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.clez.PromptBox;
import com.ralvalix.utils.ActivityTransitions;
import com.ralvalix.utils.ProgressDialogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeleteContact extends Activity implements android.view.View.OnClickListener {

    /**
     * Built in onCreate and used by deleteSelected.
     */
    ContactSync service;
    ImageView selectAllIcon;
    TextView selectAllText;
    /**
     * Rows shown by the adapter. ContactItemClickListener and DeleteResultCallback also read and
     * change this list in place.
     */
    List contacts;
    /**
     * Contacts whose selected flag is set. An entry is added only when its flag goes from false to
     * true, so it holds no duplicates.
     */
    List selectedContacts;
    /**
     * Hex colours for idle and highlighted bar text, parsed with Color.parseColor on each use.
     */
    String normalColor;
    String selectedColor;
    private ListView listView;
    private ImageView deleteIcon;
    private TextView deleteText;
    /**
     * True while the select-all control shows its selected state. The select-all bar flips it, and
     * row taps set it from the counts.
     */
    boolean allSelected;
    ProgressDialogHelper progressDialog;
    /**
     * Size of the list when the screen opened; finishWithResult compares against it to tell
     * whether anything was deleted.
     */
    private int totalCount;
    ContactCardAdapter adapter;

    public DeleteContact() {
        contacts = null;
        selectedContacts = null;
        normalColor = "#4C4948";
        selectedColor = "#3385FF";
        allSelected = false;
        totalCount = 0;
    }

    /**
     * Returns the list under "DeleteContact" with result code 3 only when its size differs from
     * totalCount; if nothing was deleted, no result is set. In both cases the screen finishes with
     * the exit animation.
     */
    final void finishWithResult() {
        if (totalCount != contacts.size()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DeleteContact", (Serializable) contacts);
            setResult(3, getIntent().putExtras(bundle));
        }
        finish();
        ActivityTransitions.applyExitTransition(DeleteContact.this);
    }

    /**
     * Sends the whole selection in one call; DeleteResultCallback handles the reply.
     */
    static void deleteSelected(DeleteContact contact) {
        contact.service.deleteContacts(contact.selectedContacts, new DeleteResultCallback(contact));
    }

    @Override
    public void onClick(View view) {
        // Both bars are reset to their idle look on every click, before the pressed one is
        // highlighted.
        selectAllIcon.setImageResource(R.drawable.read_unselect);
        deleteIcon.setImageResource(R.drawable.group_delete);
        selectAllText.setTextColor(Color.parseColor(normalColor));
        deleteText.setTextColor(Color.parseColor(normalColor));
        switch (view.getId()) {
        default:
            return;

        case R.id.contact_delete_bottomc: {
            // Nothing happens without a selection. Otherwise the bar is highlighted and a
            // confirmation prompt opens, and the delete starts only from
            // DeleteConfirmCallback.onConfirm.
            if (selectedContacts.size() == 0) {
                return;
            }
            deleteIcon.setImageResource(R.drawable.group_delete_pressed);
            deleteText.setTextColor(Color.parseColor(selectedColor));
            PromptBox.show(this, "\u63D0\u793A", "\u786E\u5B9A\u8981\u5220\u9664\u4F60\u9009\u4E2D\u7684\u8054\u7CFB\u4EBA?",
                           new DeleteConfirmCallback(this));
            return;
        }

        case R.id.contact_delete_bottoml: {
            if (contacts.size() == 0) {
                return;
            }
            ContactData data;
            // Acts on the old value of allSelected. If it is false, every unselected contact is
            // flagged and added; if true, every selected one is cleared and removed. For example,
            // with 2 of 5 selected, a tap adds the other 3.
            for (Iterator iterator = contacts.iterator(); iterator.hasNext();) {
                data = (ContactData) iterator.next();
                if (!allSelected) {
                    if (!data.isSelected()) {
                        data.setSelected(true);
                        selectedContacts.add(data);
                    }
                } else if (data.isSelected()) {
                    data.setSelected(false);
                    selectedContacts.remove(data);
                }
                continue;
            }

            // Flipped only after the loop, so the loop above acts on the previous state.
            if (!allSelected) {
                allSelected = true;
            } else {
                allSelected = false;
            }
            if (allSelected) {
                selectAllText.setText("\u53D6\u6D88\u5168\u9009");
                selectAllIcon.setImageResource(R.drawable.read_select);
                selectAllText.setTextColor(Color.parseColor(selectedColor));
            } else {
                selectAllText.setText("\u5168\u9009");
                selectAllIcon.setImageResource(R.drawable.read_unselect);
                selectAllText.setTextColor(Color.parseColor(normalColor));
            }
            adapter.setContacts(contacts);
            return;
        }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_delete);
        selectAllIcon = (ImageView) findViewById(R.id.contact_delete_checkicon);
        selectAllText = (TextView) findViewById(R.id.contact_delete_selectalltext);
        deleteIcon = (ImageView) findViewById(R.id.bar_delete_icon);
        deleteText = (TextView) findViewById(R.id.bar_delete_text);
        service = new ContactSync(this);
        contacts = (List) getIntent().getExtras().getSerializable("DeleteContact");
        selectedContacts = new ArrayList();
        // Recorded before any delete, so finishWithResult can detect a change.
        totalCount = contacts.size();
        listView = (ListView) findViewById(R.id.contact_delete_list);
        adapter = new ContactCardAdapter(this, contacts);
        listView.setAdapter(adapter);
        ((ImageView) findViewById(R.id.contact_delete_back)).setOnClickListener(new DeleteBackListener(this));
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        ((LinearLayout) findViewById(R.id.contact_delete_bottomc)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.contact_delete_bottoml)).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key 4 is KEYCODE_BACK; the list is handed back before the default back handling runs.
        if (keyCode == 4) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

}
