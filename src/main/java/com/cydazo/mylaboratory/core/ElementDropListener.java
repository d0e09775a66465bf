/*
 * Handles drops on the two combination slots. On a drop it reads the element name from the clip
 * label, shows that element's image in the slot and stores the name as elementLeft or elementRight
 * in the BoardActivity. It then calls testCombination. When any drag ends, it makes the dragged
 * view visible again.
 */
package com.cydazo.mylaboratory.core;

import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.cydazo.mylaboratory.BoardActivity;
import com.cydazo.mylaboratory.R;

public class ElementDropListener implements View.OnDragListener {
    private BoardActivity boardActivity;

    public ElementDropListener(BoardActivity boardActivity) {
        this.boardActivity = boardActivity;
    }

    @Override
    public boolean onDrag(View dest, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                try {
                    ((View) event.getLocalState()).setVisibility(View.VISIBLE);

                    Element element = ElementFactory.getElementFromName((String) event.getClipData()
                            .getDescription().getLabel());

                    ImageView droppedIn = ((ImageView) dest);
                    droppedIn.setImageDrawable(boardActivity.getResources().getDrawable(element.imageFor()));

                    // Only imageDropView1 counts as the left slot; any other target fills the
                    // right one.
                    if (droppedIn.getId() == R.id.imageDropView1) {
                        boardActivity.elementLeft = element.getName();
                    } else {
                        boardActivity.elementRight = element.getName();
                    }

                    // Runs only after the dropped name is stored in its slot field.
                    boardActivity.testCombination();
                } catch (Exception e) {
                    // ignore drops that carry no element
                }
                break;
            case DragEvent.ACTION_DRAG_ENDED: // drag finished, show the dragged view again
                // Both drag sources pass the dragged view as local state, which is why this cast
                // holds.
                View view = (View) event.getLocalState();
                view.setVisibility(View.VISIBLE);
                break;
        }
        // Returning true, ACTION_DRAG_STARTED included, is what makes Android keep sending this
        // view its later drag events, the drop among them.
        return true;
    }
}
