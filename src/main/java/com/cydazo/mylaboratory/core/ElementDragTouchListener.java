/*
 * Starts dragging an element out of a grid cell only once the finger has stayed down for more than
 * 100 ms. On ACTION_DOWN it stores the view in boardActivity.selectingElement and posts
 * popElementRun to popElementHandle after that delay. A later move past the threshold starts a
 * drag with the element's name as the clip label, hides the cell's image and calls unpopElement.
 * Up or cancel calls unpopElement too. ElementDropListener reads the label and makes the hidden
 * view visible again.
 */
package com.cydazo.mylaboratory.core;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import com.cydazo.mylaboratory.BoardActivity;
import com.cydazo.shamp.Logger;

/**
 * Class-level rules: see the overview.
 */
class ElementDragTouchListener implements View.OnTouchListener {
    private BoardActivity boardActivity;
    private Element element;

    public ElementDragTouchListener(BoardActivity boardActivity, Element element){
        this.boardActivity = boardActivity;
        this.element = element;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The same 100 ms drives both the delayed post on down and the check on move.
        long timeThresholdToDrag = 100;

        long downTime = event.getDownTime();
        long eventTime = event.getEventTime();
        // Time since the gesture's first down. With down at 5000 and a move at 5150 the delta is
        // 150 > 100, so the drag starts; a move at 5080 gives 80 and returns false.
        long diffTime = eventTime-downTime;

        Logger.log("downTime="+downTime+" / eventTime="+eventTime+" delta="+diffTime);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.log("ACTION DOWN downTime="+downTime+" / eventTime="+eventTime+" delta="+diffTime);
                boardActivity.selectingElement = view;
                boardActivity.popElementHandle.postDelayed(boardActivity.popElementRun, timeThresholdToDrag);

                // Returning true keeps the following move, up and cancel events coming to this
                // listener.
                return true;

            case MotionEvent.ACTION_MOVE:
                Logger.log("ACTION MOVE downTime="+downTime+" / eventTime="+eventTime+" delta="+diffTime);

                if(diffTime > timeThresholdToDrag) {
                    Logger.log("START DRAG");
                    Logger.log(">>> DRAG");
                    // the element name travels as the clip label
                    ClipData dragData = ClipData.newPlainText(element.getName(), "");
                    // Instantiates the drag shadow builder.
                    View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                    // Starts the drag
                    view.startDrag(dragData,  // the data to be dragged
                            myShadow,  // the drag shadow builder
                            view,      // the dragged view as local state
                            0          // no flags
                    );
                    // The view stays invisible until ElementDropListener makes it visible again on
                    // drop or drag end.
                    view.setVisibility(View.INVISIBLE);

                    boardActivity.unpopElement(boardActivity.selectingElement);

                    return true;
                }
                // A move before the threshold is not consumed and starts no drag.
                return false;

            case MotionEvent.ACTION_CANCEL:
                if(event.getAction() != MotionEvent.ACTION_MOVE) {
                    Logger.log("ACTION CANCEL downTime="+downTime+" / eventTime="+eventTime+" delta="+diffTime);

                    Logger.err("CANCEL CANCEL");
                    // Cancel undoes the pop on the selected view without dragging.
                    boardActivity.unpopElement(boardActivity.selectingElement);
                    return false; 
                }
            case MotionEvent.ACTION_UP:
                if(event.getAction() != MotionEvent.ACTION_MOVE) {
                    Logger.log("ACTION UP downTime="+downTime+" / eventTime="+eventTime+" delta="+diffTime);
                    Logger.err("UP");
                    // Lifting the finger before any drag undoes the pop on the selected view.
                    boardActivity.unpopElement(boardActivity.selectingElement);
                    return false;
                }
        }

        // Any other action is not consumed.
        return false;
    }
}
