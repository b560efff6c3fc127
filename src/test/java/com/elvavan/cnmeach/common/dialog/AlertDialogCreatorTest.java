/*
 * Checks when list dialogs built by AlertDialogCreator close on an item tap. The plain list closes
 * only once an ItemSelectListener is set, and the org-invite list closes on any tap. Items are
 * tapped through the dialog's list view directly, not through touch events.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Activity;

import com.elvavan.cnmeach.common.dialog.callback.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogCreatorTest {

    /**
     * Records each position the listener receives, in order.
     */
    private final List<Integer> chosen = new ArrayList<Integer>();

    private final ItemSelectListener recorder = new ItemSelectListener() {
        @Override
        public void onItemSelected(int which) {
            chosen.add(which);
        }
    };

    private Activity activity() {
        // A bare Activity set up by Robolectric serves only as the window for the dialog.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void listTapIsReportedAndClosesOnlyWithAListener() {
        AlertDialogCreator creator = AlertDialogCreator.createNoButtonWithListItemDialog(activity(), false, new String[] { "a", "b", "c" });
        creator.showDialog();
        // performItemClick is called with a null view, and position and id are both the item
        // index.
        creator.mListView.performItemClick(null, 1, 1);
        assertTrue("no listener: the dialog stays", creator.dialog.isShowing());

        creator.setItemClickListener(recorder);
        // Position 2, the item "c", must reach the listener as 2 and close the dialog.
        creator.mListView.performItemClick(null, 2, 2);
        assertEquals(2, (int) chosen.get(0));
        assertFalse(creator.dialog.isShowing());
    }

    @Test
    public void orgInviteListClosesOnAnyTap() {
        AlertDialogCreator creator = AlertDialogCreator.createOrgInvateCheckDialog(activity(), false, "t", new String[] { "delete", "cancel" }, null);
        creator.showDialog();
        // Tapping position 0, "delete", must close the dialog.
        creator.mListView.performItemClick(null, 0, 0);
        assertFalse(creator.dialog.isShowing());
    }
}
