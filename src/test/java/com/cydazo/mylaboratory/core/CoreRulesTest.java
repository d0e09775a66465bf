/*
 * Tests the core rules directly, with no screen: the results that ElementFactory.combinate gives
 * for a pair, how Player keeps and filters progress, and what GetOneTip offers. Progress is stored
 * in the Robolectric application, so each new Player built on it reads what earlier ones saved.
 */
package com.cydazo.mylaboratory.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules under the board: combinations, tips and the player's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

	@Test
	public void combinateLooksUpBothOrdersOnceAndTheAlternates() {
		// A pair is looked up in both orders but listed once, so human with human gives love a
		// single time; animal with house gives two results, and fire with air gives none.
		assertEquals(List.of("love"), ElementFactory.combinate("human", "human"));
		assertEquals(List.of("farm", "cat"), ElementFactory.combinate("animal", "house"));
		assertEquals(List.of("cells", "life"), ElementFactory.combinate("energy", "submarine_volcano"));
		assertEquals(List.of(), ElementFactory.combinate("fire", "air"));
	}

	@Test
	public void aPlayerWithNoTryStartsAgainAndHasDoneTipsNeedsEveryResult() {
		Player player = new Player(RuntimeEnvironment.getApplication());
		player.addFoundElement("steam");
		// A player with no try does not keep what it finds, so a new Player does not see steam.
		assertFalse(new Player(RuntimeEnvironment.getApplication()).isAlreadyFoundElement("steam"));

		player = new Player(RuntimeEnvironment.getApplication());
		player.addTry();
		player.addFoundElement("steam");
		player.addFoundElement("Sea");
		// The letter filter is case-sensitive: "s" returns steam but not "Sea".
		assertEquals(List.of("steam"), new Player(RuntimeEnvironment.getApplication()).getFoundElementForLetter("s"));

		assertFalse(player.hasDoneTips());
		player.setLastTips(new ArrayList<String>(List.of("wood", "blade")));
		player.addFoundElement("axe");
		// Finding axe alone does not finish the wood and blade tip; it is done only once saw, its
		// other result, is found as well.
		assertFalse(player.hasDoneTips());
		player.addFoundElement("saw");
		assertTrue(player.hasDoneTips());
	}

	@Test
	public void aTipIsTwoFoundElementsThatGiveSomethingNotFound() throws Exception {
		Player player = new Player(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 3; i++) {
			ArrayList<String> tip = ElementFactory.GetOneTip(player);
			assertTrue(player.isAlreadyFoundElement(tip.get(0)) && player.isAlreadyFoundElement(tip.get(1)));
			List<String> results = ElementFactory.combinate(tip.get(0), tip.get(1));
			// Each tip must give at least one result not yet found; adding those results makes the
			// next loop ask for a different tip.
			assertFalse(results.stream().allMatch(player::isAlreadyFoundElement));
			results.forEach(player::addFoundElement);
		}
		ElementFactory.getElements().keySet().stream().filter(name -> !name.equals("saw")).forEach(player::addFoundElement);
		// With everything but saw found, the only tip left is blade and wood, in that order.
		assertEquals(List.of("blade", "wood"), ElementFactory.GetOneTip(player));
	}
}
