/*
 * Runs the game board, where the player's found elements fill a paged grid and can be dropped into
 * two slots to combine them. onCreate loads the stored progress into a Player, binds the grid to
 * one shared list, and wires the slots to the core drop and drag listeners. Those listeners fill
 * elementLeft, elementRight and selectingElement and then call back into testCombination and
 * unpopElement. Each combination is saved through Player, and refresh then rebuilds the grid and
 * counter from that saved progress. The new-element popup, the story pop and the tips popup are
 * views in the same layout that are shown or hidden here.
 */
package com.cydazo.mylaboratory;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydazo.mylaboratory.core.Achievement;
import com.cydazo.mylaboratory.core.Element;
import com.cydazo.mylaboratory.core.ElementDragDiscard;
import com.cydazo.mylaboratory.core.ElementDropListener;
import com.cydazo.mylaboratory.core.ElementFactory;
import com.cydazo.mylaboratory.core.PagerAdapter;
import com.cydazo.mylaboratory.core.Player;
import com.cydazo.shamp.Logger;
import com.cydazo.shamp.UI;
import com.cydazo.shamp.gridpager.GridPagerView;

import java.util.ArrayList;

/**
 * The board: the found elements in a paged grid, and two slots to combine them in.
 */
public class BoardActivity extends BaseActivity {

	// Read and written by the core listeners while the player holds, drags and drops elements.
	public View selectingElement;
	/**
	 * Posts of popElementRun go through this handler, so unpopElement can cancel one that has not
	 * run yet by removing it from this same handler.
	 */
	public Handler popElementHandle = new Handler();
	public Runnable popElementRun = new Runnable() {
		@Override
		public void run() {
			// selectingElement is read when the runnable fires, not when it is posted, so the view
			// that pops is whichever one is selected at that moment; a null selection makes the
			// pop do nothing.
			if(selectingElement != null) {
				selectingElement.setScaleX(1.2f);
				selectingElement.setScaleY(1.2f);
			}
		}
	};
	/**
	 * Names of the elements in the left and right slots, or null while a slot is empty;
	 * testCombination acts only once both are set.
	 */
	public String elementLeft;
	public String elementRight;

	private Player player;
	private ArrayList<String> data;
	private PagerAdapter adapter;

	private ImageView dropLeft;
	private ImageView dropRight;
	private TextView counter;
	private ViewGroup pop;
	private View popup;
	private View tipsPopup;
	private ImageView searchImage;
	private EditText searchText;
	private View searchClose;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_board);
		Logger.init("mylab", true);
		// Player reads the progress stored by earlier boards, so found elements, achievements and
		// the kept tip survive a new activity.
		player = new Player(this);

		// The pages hold this very list, so refresh() fills it in place and it is never replaced.
		data = new ArrayList<String>();
		adapter = new PagerAdapter(getSupportFragmentManager(), this, data);
		((GridPagerView) findViewById(R.id.gridPagerView)).setAdapter(adapter);

		dropLeft = (ImageView) findViewById(R.id.imageDropView1);
		dropRight = (ImageView) findViewById(R.id.imageDropView2);
		// Both slots get their own listener instances that hold this activity, which is how a drop
		// reaches elementLeft or elementRight and testCombination.
		dropLeft.setOnDragListener(new ElementDropListener(this));
		dropRight.setOnDragListener(new ElementDropListener(this));
		dropLeft.setOnTouchListener(new ElementDragDiscard(this));
		dropRight.setOnTouchListener(new ElementDragDiscard(this));

		counter = (TextView) findViewById(R.id.counterTextView);
		counter.setTypeface(MyLaboratory.customFont(this));
		pop = (ViewGroup) findViewById(R.id.pop);
		popup = findViewById(R.id.popup);
		tipsPopup = findViewById(R.id.tipsPopup);
		searchImage = (ImageView) findViewById(R.id.searchImageView);
		searchClose = findViewById(R.id.searchClose);
		searchText = (EditText) findViewById(R.id.searchText);
		// Every edit to the search box, including the clear done by searchCloseActionButton,
		// refilters the grid right away.
		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				refresh();
			}
		});

		// The first refresh runs with empty search text, so the grid starts with every found
		// element.
		refresh();
	}

	/**
	 * Refills the grid with the found elements that start with the searched letters (all of them
	 * when nothing is searched) and updates the counter.
	 */
	private void refresh() {
		data.clear();
		data.addAll(player.getFoundElementForLetter(searchText.getText().toString()));
		adapter.notifyDataSetChanged();
		// The counter counts every found element, not the filtered list, so searching never
		// changes it; with the four starting elements plus five found it reads "9 / " and the
		// catalogue size.
		counter.setText(player.getFoundElement().size() + " / " + ElementFactory.getElements().size());
	}

	/**
	 * Puts back an element popped by popElementRun, and cancels a pop still waiting.
	 */
	public void unpopElement(View v) {
		// The pending pop is removed before the scale is reset, otherwise a pop still waiting
		// could enlarge the view again after it was lifted.
		popElementHandle.removeCallbacks(popElementRun);
		if(v != null) {
			v.setScaleX(1f);
			v.setScaleY(1f);
		}
	}

	/**
	 * Combines the two slots once both hold an element.
	 */
	public void testCombination() {
		if(elementLeft == null || elementRight == null) {
			return;
		}
		// The try is counted before the results are checked, so a pair that gives nothing still
		// adds one to the tries.
		player.addTry();
		boolean foundNew = false;
		// One pair can give more than one result (blade and wood give axe and saw), so each result
		// is checked separately; when two are new, the popup is filled twice and shows the last
		// one.
		for(String name : ElementFactory.combinate(elementLeft, elementRight)) {
			Logger.log("combination gives " + name);
			if(!player.isAlreadyFoundElement(name)) {
				player.addFoundElement(name);
				showNewElement(ElementFactory.getElementFromName(name));
				foundNew = true;
			}
			// The achievement check does not depend on the element being new, but it is guarded by
			// isAlreadyFoundAchievement so a story is added to the pop only once.
			if(Achievement.getAchievementNbPartFor(name) > 0 && !player.isAlreadyFoundAchievement(name)) {
				player.addFoundAchievement(name);
				Achievement.addPopinToFor(this, pop, name);
				pop.setVisibility(View.VISIBLE);
			}
		}

		// Slots are emptied only when something new was found; after a failed pair both stay
		// filled so the player can swap just one of them.
		if(foundNew) {
			elementLeft = null;
			elementRight = null;
			dropLeft.setImageResource(R.drawable.interface_placeholder);
			dropRight.setImageResource(R.drawable.interface_placeholder);
			refresh();
		}
		else {
			UI.popin(this, "Nothing new here");
		}
	}

	private void showNewElement(Element element) {
		TextView name = (TextView) findViewById(R.id.popupElementNameTextView);
		// Fills the single new-element popup, replacing whatever it showed before.
		name.setText(element.formatedName());
		name.setTypeface(MyLaboratory.customFont(this));
		((ImageView) findViewById(R.id.popupElementImageView)).setImageResource(element.imageFor());
		popup.setVisibility(View.VISIBLE);
	}

	public void closePopupAction(View v) {
		popup.setVisibility(View.GONE);
	}

	public void searchActionButton(View v) {
		searchImage.setImageResource(R.drawable.search_selected);
		searchText.setVisibility(View.VISIBLE);
		searchClose.setVisibility(View.VISIBLE);
	}

	public void searchCloseActionButton(View v) {
		// Clearing the text first triggers the watcher, which refreshes the grid with every found
		// element before the box is hidden.
		searchText.setText("");
		searchText.setVisibility(View.GONE);
		searchClose.setVisibility(View.GONE);
		searchImage.setImageResource(R.drawable.search);
	}

	public void tipsActionButton(View v) {
		ArrayList<String> tips = player.getLastTips();
		// A kept tip is shown again while it still holds two names and its results are not all
		// found; any other case asks for a new tip.
		if(tips.size() == 2 && !player.hasDoneTips()) {
			showTips(tips);
		}
		else {
			otherTipsActionButton(v);
		}
		// The popup opens in every case, including when otherTipsActionButton found no tip left
		// and showed that message instead.
		tipsPopup.setVisibility(View.VISIBLE);
	}

	public void otherTipsActionButton(View v) {
		try {
			// GetOneTip throws when no tip is left, and the catch turns any exception into the "no
			// tip left" view. The new tip is stored so the tips button shows it again later.
			ArrayList<String> tips = ElementFactory.GetOneTip(player);
			player.setLastTips(tips);
			showTips(tips);
		} catch(Exception e) {
			Logger.err(e.getMessage(), e);
			((TextView) findViewById(R.id.textViewTipsTitle)).setText("No tip left: you found them all!");
			showTipsImages(View.GONE);
		}
	}

	private void showTips(ArrayList<String> tips) {
		TextView title = (TextView) findViewById(R.id.textViewTipsTitle);
		// The title and images are reset on every call because an earlier "no tip left" may have
		// replaced the title and hidden the images. tips must hold at least two names.
		title.setText("Try these two");
		title.setTypeface(MyLaboratory.customFont(this));
		((ImageView) findViewById(R.id.imageViewTipsLeft)).setImageResource(ElementFactory.getElementFromName(tips.get(0)).imageFor());
		((ImageView) findViewById(R.id.imageViewTipsRight)).setImageResource(ElementFactory.getElementFromName(tips.get(1)).imageFor());
		showTipsImages(View.VISIBLE);
	}

	private void showTipsImages(int visibility) {
		// The plus sign between the two images is shown or hidden with them.
		findViewById(R.id.imageViewTipsLeft).setVisibility(visibility);
		findViewById(R.id.imageViewTipsPlus).setVisibility(visibility);
		findViewById(R.id.imageViewTipsRight).setVisibility(visibility);
	}

	public void closeTipsAction(View v) {
		tipsPopup.setVisibility(View.GONE);
	}
}
