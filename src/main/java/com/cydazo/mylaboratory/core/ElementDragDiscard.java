/*
 * Lets the player drag an element back out of one of the two drop slots. When the touched slot
 * holds an element, the first move starts a drag of its image with an empty clip. It then clears
 * that slot's name in the BoardActivity and puts the placeholder picture back. Touches on an empty
 * slot are not consumed.
 */
package com.cydazo.mylaboratory.core;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cydazo.mylaboratory.BoardActivity;
import com.cydazo.mylaboratory.R;

public class ElementDragDiscard implements View.OnTouchListener {
    private BoardActivity mActivity;

    public ElementDragDiscard(BoardActivity context) {
        mActivity = context;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
    // Only the imageDropView1 id counts as the left slot; any other view is treated as the right
    // one.
    boolean left = view.getId() == R.id.imageDropView1;
    ImageView v = (ImageView) view;
        // An empty slot returns false below, so the touch is not consumed.
        if((mActivity.elementLeft != null && left) ||
           (mActivity.elementRight != null && !left)) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on ACTION_DOWN is what makes Android deliver the following
                    // ACTION_MOVE events to this listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The clip label is empty, unlike the element name that
                    // ElementDragTouchListener puts there.
                    ClipData dragData = ClipData.newPlainText("", "");

                    // Instantiates the drag shadow builder.
                    View.DragShadowBuilder myShadow = new View.DragShadowBuilder(v);
                    // Starts the drag
                    v.startDrag(dragData,  // the data to be dragged
                            myShadow,  // the drag shadow builder
                            v,      // the dragged view as local state
                            0          // no flags
                    );
                    // The slot is cleared as soon as the drag starts, so a later move in the same
                    // gesture finds it null and does not start a second drag.
                    if(left) {
                        mActivity.elementLeft = null;
                    }
                    if(!left) {
                        mActivity.elementRight = null;
                    }
                    v.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.interface_placeholder));
                    return true;
            }
        }
        return false;
    }
}
