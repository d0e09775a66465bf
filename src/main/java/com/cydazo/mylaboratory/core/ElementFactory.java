/*
 * Holds the game's fixed recipe data in two static maps that are built on first use, and answers
 * three questions from it: which element names a pair of names yields, what element data belongs
 * to a name, and which pair of names the player already has still yields something new.
 * getElements and getCombinations each fill their map on the first call and keep it in a static
 * field, so combinate, getElementFromName and GetOneTip all reuse that same map object while the
 * field stays set. Combination keys are two names joined by "+", and a trailing "2" marks a second
 * result for the same pair. combinate and GetOneTip both depend on that key format, so new entries
 * must follow it exactly.
 */
package com.cydazo.mylaboratory.core;

import com.cydazo.mylaboratory.R;
import com.cydazo.shamp.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Element factory. It creates somehow logical combinations.
 * 
 */
public class ElementFactory {	
	
	/**
	 * Combinates two elements.
	 * 
	 * @param element1 first element's name
	 * @param element2 second element's name
	 * @return the names of the resulting elements, empty if they are not combinable.
	 */
	public static ArrayList<String> combinate(String element1, String element2){
		// The list is filled in a fixed order below, so callers see the exact-order match first,
		// then the swapped-order match, then the two alternate results. A new list is created on
		// every call, so the result is never null and never shared with another caller.
		ArrayList<String> result = new ArrayList<String>();
		// Keys are built by plain string concatenation, so a null name becomes the text "null" and
		// finds no entry. None of the lookups in this method throws on null arguments; the
		// equality test below is written to handle null as well.
		String forward = getCombinations().get(element1 + "+" + element2);
		// Stays null when both names are equal, so the add for it below is skipped and the same
		// result cannot be listed twice.
		String reversed = null;
		// Appending "2" to the whole pair matches entries such as "blade+wood2", which hold a
		// second result for a pair that already has one under the bare key. Only the bare key and
		// the "2" key are ever looked up, so any other suffix in the table would never be returned
		// here.
		String forwardAlternate = getCombinations().get(element1 + "+" + element2 + "2");
		// Starts as null for the same reason as reversed: with equal names the swapped alternate
		// key would be the forward alternate key again.
		String reversedAlternate = null;
		
		// The reversed order is only looked up for two different elements
		if(element1 == null ? element2 != null : !element1.equals(element2)){
			// For equal names the swapped key is the very same string as the forward key, so
			// looking it up again would only duplicate the result; e.g. "human","human" gives
			// ["love"] once. The null-aware test above treats two nulls as equal too, so
			// "null+null" is looked up only once.
			reversed = getCombinations().get(element2 + "+" + element1);
			// Finds a second result stored only in swapped order. For example, for
			// "pressure","sky" the forward keys miss, "sky+pressure" gives cold and
			// "sky+pressure2" gives heat, so the result is ["cold","heat"].
			reversedAlternate = getCombinations().get(element2 + "+" + element1 + "2");
		}
		
		// Worked trace for "wood","blade": "wood+blade" and "wood+blade2" miss; "blade+wood" gives
		// axe and "blade+wood2" gives saw, so the list is ["axe","saw"]. Calling with
		// "blade","wood" reaches the same two names through the forward lookups instead.
		if(forward != null) result.add(forward);
		if(reversed != null) result.add(reversed);
		if(forwardAlternate != null) result.add(forwardAlternate);
		if(reversedAlternate != null) result.add(reversedAlternate);
		
		// An empty list means no key matches in either order. More than one name comes back when
		// an alternate exists; "magnifying_glass" with itself gives ["glasses","microscope"] from
		// the bare and "2" keys.
		return result;
	}

	/**
	 * Gets an element by its name.
	 * 
	 * @param name the element's name to find
	 * @return the element data or null if there is no such element.
	 */
	public static Element getElementFromName(String name) {
		// Goes through getElements, so the first call here also builds the whole element table. A
		// name that is not a key, including null, yields null, since no entry is ever stored under
		// a null key.
		return getElements().get(name);
	}
	
	/**
	 * Gets all elements.
	 * 
	 * @return elements as HashMap 
	 */
	public static HashMap<String, Element> getElements() {
		// The table is built only while the field is null; once set, the same map is returned on
		// every call. Callers get the live map and not a copy, so anything they put into or remove
		// from it changes what every later lookup sees.
		if(elementsCache == null) {
			elementsCache = new HashMap<String, Element>();
			// Each entry is keyed by the same name passed as the Element's first argument, which
			// is what lets getElementFromName find it. The other arguments are a drawable resource
			// id, a list of element names, a flag and a pair of names. For cake the list holds
			// yule_log and gingerbread_man, the entries whose pairs include cake, and the pair
			// sugar, flour matches the combination key "sugar+flour" that yields cake.
			elementsCache.put("cake", 				new Element("cake", 				R.drawable.cake, 				new String[] {"yule_log", "gingerbread_man"}, 		false, new String[]{"sugar", "flour"}));
			elementsCache.put("christmas_tree", 	new Element("christmas_tree", 	R.drawable.christmas_tree, 		new String[] {"gift", "fairy_lights"}, 				false, new String[]{"tree", "mountain"}));
			// The pair records one recipe per element, but several combination keys can yield the
			// same name. fairy_lights lists light_bulb, house here, while the combination table
			// yields it from both "light_bulb+house" and "light_bulb+christmas_tree".
			elementsCache.put("fairy_lights", 		new Element("fairy_lights", 	R.drawable.fairy_light, 		new String[] {}, 									false, new String[]{"light_bulb", "house"}));
			elementsCache.put("fireplace", 			new Element("fireplace", 		R.drawable.fireplace, 			new String[] {}, 									false, new String[]{"house", "fire"}));
			elementsCache.put("gift", 				new Element("gift", 			R.drawable.gift, 				new String[] {}, 									false, new String[]{"santa_claus", "christmas_tree"}));
			elementsCache.put("gingerbread_man", 	new Element("gingerbread_man", 	R.drawable.gingerbread_man, 	new String[] {}, 									false, new String[]{"cake", "human"}));
			elementsCache.put("kiss", 				new Element("kiss", 			R.drawable.kiss, 				new String[] {"mistletoe"}, 						false, new String[]{"love", "human"}));
			elementsCache.put("light_bulb", 		new Element("light_bulb", 		R.drawable.light_bulb, 			new String[] {"fairy_lights", "fairy_lights"}, 		false, new String[]{"glass", "electricity"}));
			elementsCache.put("mistletoe", 			new Element("mistletoe", 		R.drawable.mistletoe, 			new String[] {}, 									false, new String[]{"plant", "kiss"}));
			elementsCache.put("north_pole", 		new Element("north_pole", 		R.drawable.north_pole, 			new String[] {"santa_claus"}, 						false, new String[]{"earth", "cold"}));
			elementsCache.put("reinder", 			new Element("reinder", 			R.drawable.reinder, 			new String[] {}, 									false, new String[]{"santa_claus", "animal"}));
			elementsCache.put("santa_claus", 		new Element("santa_claus", 		R.drawable.santa_claus, 		new String[] {"sleigh","reinder", "gift"}, 		false, new String[]{"north_pole", "human"}));
			elementsCache.put("sleigh", 			new Element("sleigh", 			R.drawable.sleigh, 				new String[] {}, 									false, new String[]{"santa_claus", "car"}));
			elementsCache.put("yule_log", 			new Element("yule_log", 		R.drawable.yule_log, 			new String[] {}, 									false, new String[]{"cake", "wood"}));

			// This group's pairs match the second block of keys in getCombinations, for example
			// space, time against "space+time" for big_bang. Their name lists are empty, unlike
			// most of the main table below.
			elementsCache.put("big_bang", 			new Element("big_bang", 		R.drawable.big_bang, 			        new String[] {}, 									false, new String[]{"space", "time"}));
			elementsCache.put("fastfood", 			new Element("fastfood", 		R.drawable.fastfood, 			        new String[] {}, 									false, new String[]{"french_fries", "hamburger"}));
			elementsCache.put("oasis", 			    new Element("oasis", 		    R.drawable.oasis, 			            new String[] {}, 									false, new String[]{"desert", "water"}));
			elementsCache.put("snail", 			    new Element("snail", 			R.drawable.snail, 			            new String[] {}, 									false, new String[]{"grass", "animal"}));
			elementsCache.put("whale", 			    new Element("whale", 		    R.drawable.whale, 			            new String[] {}, 									false, new String[]{"fish", "ocean"}));

			// The pair "-","-" matches the key "-+-", so combinate("-","-") returns ["air"]. fire,
			// earth and water follow the same form with two, three and four dashes, which keeps
			// the four keys "-+-", "--+--", "---+---" and "----+----" distinct from each other.
			elementsCache.put("air", 				new Element("air", 				R.drawable.air, 				new String[] {"cloud", "ghost", "pressure", "wind"}, 		false, new String[]{"-", "-"}));
			elementsCache.put("airport", 			new Element("airport", 			R.drawable.airport, 			new String[] {}, 									false, new String[]{"plane", "house"}));
			elementsCache.put("alcohol", 			new Element("alcohol", 			R.drawable.alcohol, 			new String[] {"beer", "wine"}, 						false, new String[]{"sugar", "time"}));
			elementsCache.put("alien", 				new Element("alien", 			R.drawable.alien, 				new String[] {"ufo"}, 								false, new String[]{"life", "space"}));
			// A name may appear more than once in an element's list, as fish does here. Code that
			// reads these lists gets them exactly as written.
			elementsCache.put("animal", 			new Element("animal", 			R.drawable.animal, 				new String[] {"bear", "bird", "cat", "cow", "crocodile", "farm", "fish", "fish", "horse", "mouse"}, 			true, new String[]{"life", "earth"}));
			elementsCache.put("ant", 				new Element("ant", 				R.drawable.ant, 				new String[] {}, 									false, new String[]{"magnifying_glass", "sun"}));
			// The drawable id does not have to share the element's name, as the id used here
			// shows. The image is picked through this id, so a renamed resource must be changed on
			// this line and not in the key.
			elementsCache.put("astronaut", 			new Element("astronaut", 		R.drawable.cosmonaut, 			new String[] {}, 									false, new String[]{"human", "space"}));
			elementsCache.put("axe", 				new Element("axe", 				R.drawable.axe, 				new String[] {"edged_weapons"},						true, new String[]{"blade", "wood"}));
			// The pair may repeat one name. combinate("cells","cells") looks up "cells+cells"
			// once, skips the swapped lookup because the names are equal, and returns
			// ["bacteries"].
			elementsCache.put("bacteries", 			new Element("bacteries", 		R.drawable.bacteries, 			new String[] {"cheese", "insect", "knowledge", "shellfish"}, 		false, new String[]{"cells", "cells"}));
			elementsCache.put("banana", 			new Element("banana", 			R.drawable.banana, 				new String[] {}, 									false, new String[]{"fruit_tree", "heat"}));
			elementsCache.put("barley", 			new Element("barley", 			R.drawable.barley, 				new String[] {"beer", "scythe"}, 					false, new String[]{"seed", "field"}));
			elementsCache.put("bat", 				new Element("bat", 				R.drawable.bat, 				new String[] {"batman","vampire"}, 					false, new String[]{"mouse", "bird"}));
			elementsCache.put("batman", 			new Element("batman", 			R.drawable.batman, 				new String[] {}, 									false, new String[]{"human", "bat"}));
			elementsCache.put("beach", 				new Element("beach", 			R.drawable.beach, 				new String[] {"shellfish"}, 						false, new String[]{"sand", "ocean"}));
			elementsCache.put("bear", 				new Element("bear", 			R.drawable.bear, 				new String[] {"bearskin", "bigfoot"}, 				false, new String[]{"animal", "honey"}));
			elementsCache.put("bearskin", 			new Element("bearskin", 		R.drawable.bearskin, 			new String[] {}, 									false, new String[]{"weapon", "bear"}));
			elementsCache.put("bee", 				new Element("bee", 				R.drawable.bee, 				new String[] {"hive", "honey"}, 					false, new String[]{"insect", "flower"}));
			elementsCache.put("beer", 				new Element("beer", 			R.drawable.beer, 				new String[] {}, 									false, new String[]{"barley", "alcohol"}));
			elementsCache.put("bigfoot", 			new Element("bigfoot", 			R.drawable.bigfoot, 			new String[] {}, 									false, new String[]{"human", "bear"}));
			elementsCache.put("bike", 				new Element("bike", 			R.drawable.bike, 				new String[] {}, 									false, new String[]{"wheel", "wheel"}));
			elementsCache.put("bird", 				new Element("bird", 			R.drawable.bird, 				new String[] {"bat", "birdhouse", "chicken", "flamingo", "manta_ray", "penguin", "plane", "plane"}, true, new String[]{"animal", "sky"}));
			elementsCache.put("birdhouse", 			new Element("birdhouse", 		R.drawable.birdhouse, 			new String[] {}, 									false, new String[]{"bird", "house"}));
			elementsCache.put("blacksmith", 		new Element("blacksmith", 		R.drawable.blacksmith, 			new String[] {}, 									false, new String[]{"human", "metal"}));
			elementsCache.put("blade", 				new Element("blade", 			R.drawable.blade, 				new String[] {"axe", "saw", "sword"}, 				false, new String[]{"metal", "stone"}));
			elementsCache.put("blood", 				new Element("blood", 			R.drawable.blood, 				new String[] {"vampire"}, 							false, new String[]{"human", "sword"}));
			elementsCache.put("boat", 				new Element("boat", 			R.drawable.boat, 				new String[] {"fishing",  "sailboat"}, 				false, new String[]{"engine", "ocean"}));
			elementsCache.put("bread", 				new Element("bread", 			R.drawable.bread, 				new String[] {"croissant", "french_toast", "hamburger"}, 		false, new String[]{"flour", "heat"}));
			elementsCache.put("brick", 				new Element("brick", 			R.drawable.brick, 				new String[] {"wall"}, 								false, new String[]{"mud", "fire"}));
			elementsCache.put("butter", 			new Element("butter", 			R.drawable.butter, 				new String[] {"croissant"}, 						false, new String[]{"milk", "energy"}));
			elementsCache.put("calculator", 		new Element("calculator", 		R.drawable.calculator, 			new String[] {"computer", "computer"}, 				false, new String[]{"knowledge", "components"}));
			elementsCache.put("car", 				new Element("car", 				R.drawable.car, 				new String[] {"horse"}, 							false, new String[]{"engine", "wheel"}));
			elementsCache.put("caramel", 			new Element("caramel", 			R.drawable.caramel, 			new String[] {}, 									false, new String[]{"sugar", "heat"}));
			elementsCache.put("cat", 				new Element("cat", 				R.drawable.cat, 				new String[] {"lolcat", "nyancat"}, 				false, new String[]{"house", "animal"}));
			elementsCache.put("cells", 				new Element("cells", 			R.drawable.cells, 				new String[] {"bacteries", "plankton"}, 			false, new String[]{"submarine_volcano", "energy"}));
			elementsCache.put("cemetery", 			new Element("cemetery", 		R.drawable.cemetery, 			new String[] {}, 									false, new String[]{"grave", "grave"}));
			elementsCache.put("cheese", 			new Element("cheese", 			R.drawable.cheese, 				new String[] {"mouse"}, 							false, new String[]{"milk", "bacteries"}));
			elementsCache.put("chicken", 			new Element("chicken", 			R.drawable.chicken, 			new String[] {"eggs"}, 								false, new String[]{"bird", "farm"}));
			elementsCache.put("climber", 			new Element("climber", 			R.drawable.climber, 			new String[] {}, 									false, new String[]{"human", "mountain"}));
			elementsCache.put("cloud", 				new Element("cloud", 			R.drawable.cloud, 				new String[] {"rain", "sky"}, 						false, new String[]{"water", "air"}));
			elementsCache.put("coal", 				new Element("coal", 			R.drawable.coal, 				new String[] {"diamond", "steel", "train"}, 		false, new String[]{"plant", "pressure"}));
			elementsCache.put("coffin", 			new Element("coffin", 			R.drawable.coffin, 				new String[] {}, 									false, new String[]{"corpse", "wood"}));
			elementsCache.put("cold", 				new Element("cold", 			R.drawable.cold, 				new String[] {"ice"}, 								false, new String[]{"sky", "pressure"}));
			elementsCache.put("comet", 				new Element("comet", 			R.drawable.comet, 				new String[] {"moon", "space"}, 					false, new String[]{"rock", "sky"}));
			elementsCache.put("components", 		new Element("components", 		R.drawable.components, 			new String[] {"calculator"}, 						false, new String[]{"electricity", "metal"}));
			elementsCache.put("computer", 			new Element("computer", 		R.drawable.computer, 			new String[] {"geek", "internet"}, 					false, new String[]{"calculator", "calculator"}));
			elementsCache.put("corpse", 			new Element("corpse", 			R.drawable.corpse, 				new String[] {"coffin", "ghost", "grave", "zombie"}, false, new String[]{"human", "death"}));
			elementsCache.put("cow", 				new Element("cow", 				R.drawable.cow, 				new String[] {"meat", "milk", "milk"}, 				false, new String[]{"life", "farm"}));
			elementsCache.put("crocodile", 			new Element("crocodile", 		R.drawable.crocodile, 			new String[] {}, 					                false, new String[]{"swamp", "animal"}));
			elementsCache.put("croissant", 			new Element("croissant", 		R.drawable.croissant, 			new String[] {}, 					                false, new String[]{"bread", "butter"}));
			elementsCache.put("day", 				new Element("day", 				R.drawable.day, 				new String[] {"time"}, 								false, new String[]{"sun", "planets"}));
			elementsCache.put("death", 				new Element("death", 			R.drawable.death, 				new String[] {"corpse", "meat"}, 					false, new String[]{"human", "weapon"}));
			elementsCache.put("desert", 			new Element("desert", 			R.drawable.desert, 				new String[] {}, 									false, new String[]{"sand", "sand"}));
			elementsCache.put("diamond", 			new Element("diamond", 			R.drawable.diamond, 			new String[] {"ring"}, 								false, new String[]{"coal", "pressure"}));
			elementsCache.put("diver", 				new Element("diver", 			R.drawable.diver, 				new String[] {}, 									false, new String[]{"human", "ocean"}));
			elementsCache.put("dolphin", 			new Element("dolphin", 			R.drawable.dolphin, 			new String[] {}, 									false, new String[]{"fish", "love"}));
			elementsCache.put("double_rainbow", 	new Element("double_rainbow", 	R.drawable.double_rainbow, 		new String[] {}, 									false, new String[]{"rainbow", "rainbow"}));
			elementsCache.put("drugstore", 			new Element("drugstore", 		R.drawable.drugstore, 			new String[] {}, 									false, new String[]{"medicine", "house"}));
			elementsCache.put("dust", 				new Element("dust", 			R.drawable.dust, 				new String[] {"gunpowder"}, 						false, new String[]{"volcano", "energy"}));
			// The pair "---","---" matches the key "---+---", the dash form that getCombinations
			// maps to earth.
			elementsCache.put("earth", 				new Element("earth", 			R.drawable.earth, 				new String[] {"animal", "dust", "earthquake", "field", "grass","grave", "hill", "ice_floe", "insect", "island", "moon", "mud", "planets", "root","sky"}, false, new String[]{"---", "---"}));
			elementsCache.put("earthquake", 		new Element("earthquake", 		R.drawable.earthquake, 			new String[] {"tsunami", "tsunami"}, 				false, new String[]{"earth", "energy"}));
			elementsCache.put("edged_weapons", 		new Element("edged_weapons", 	R.drawable.edged_weapons, 		new String[] {}, 									false, new String[]{"axe", "sword"}));
			elementsCache.put("eggs", 				new Element("eggs", 			R.drawable.eggs, 				new String[] {"french_toast", "meringue", "nest"}, 	false, new String[]{"chicken", "farmer"}));
			elementsCache.put("electricity", 		new Element("electricity", 		R.drawable.electricity, 		new String[] {"components"}, 						false, new String[]{"storm", "steel"}));
			// The pair steam, pressure matches "steam+pressure", which yields energy. Names in the
			// list, such as engine or nuclear, have pairs that include energy.
			elementsCache.put("energy", 			new Element("energy", 			R.drawable.energy, 				new String[] {"butter", "cells", "dust", "earthquake", "engine", "engine", "eruption", "explosion", "life", "nuclear", "storm", "tornado", "wind"}, true, new String[]{"steam", "pressure"}));
			// Only one recipe is stored here, steam and energy, although "steel+energy" in the
			// combination table also yields engine.
			elementsCache.put("engine", 			new Element("engine", 			R.drawable.engine, 				new String[] {"boat", "boat", "car", "plane", "rocket", "train"}, true, new String[]{"steam", "energy"}));
			elementsCache.put("eruption", 			new Element("eruption", 		R.drawable.eruption, 			new String[] {}, 									false, new String[]{"volcano", "energy"}));
			elementsCache.put("explosion", 			new Element("explosion", 		R.drawable.explosion, 			new String[] {"gunpowder", "lava"}, 				false, new String[]{"energy", "fire"}));
			elementsCache.put("farm", 				new Element("farm", 			R.drawable.farm, 				new String[] {"chicken", "cow", "farmer", "milk"}, 	false, new String[]{"animal", "house"}));
			elementsCache.put("farmer", 			new Element("farmer", 			R.drawable.farmer, 				new String[] {"eggs", "milk"}, 						false, new String[]{"human", "farm"}));
			elementsCache.put("field", 				new Element("field", 			R.drawable.field, 				new String[] {"barley", "cow", "farm", "farmer", "lettuce", "potato", "vine", "wheat"}, 	false, new String[]{"seed", "earth"}));
			// The pair "--","--" matches the key "--+--", which yields fire.
			elementsCache.put("fire", 				new Element("fire", 			R.drawable.fire, 				new String[] {"brick", "explosion", "fireman", "glass", "metal", "steam", "sun", "volcano"}, false, new String[]{"--", "--"}));
			elementsCache.put("fireman", 			new Element("fireman", 			R.drawable.fireman, 			new String[] {}, 									false, new String[]{"human", "fire"}));
			elementsCache.put("fish", 				new Element("fish", 			R.drawable.fish, 				new String[] {"dolphin", "fishbowl", "fishing", "hammerhead", "manta_ray", "mermaid"}, true, new String[]{"animal", "ocean"}));
			elementsCache.put("fishbowl", 			new Element("fishbowl", 		R.drawable.fishbowl, 			new String[] {}, 									false, new String[]{"fish", "glass"}));
			elementsCache.put("fisher", 			new Element("fisher", 			R.drawable.fisher, 				new String[] {}, 									false, new String[]{"human", "fishing"}));
			elementsCache.put("fishing", 			new Element("fishing", 			R.drawable.fishing, 			new String[] {"fisher"}, 							false, new String[]{"boat", "fish"}));
			elementsCache.put("flamingo", 			new Element("flamingo", 		R.drawable.flamingo, 			new String[] {}, 									false, new String[]{"bird", "swamp"}));
			elementsCache.put("flour", 				new Element("flour", 			R.drawable.flour, 				new String[] {"bread"}, 							false, new String[]{"wheat", "mill"}));
			elementsCache.put("flower", 			new Element("flower", 			R.drawable.flower, 				new String[] {"bee", "honey", "sunflower"}, 		false, new String[]{"plant", "sun"}));
			elementsCache.put("forest", 			new Element("forest", 			R.drawable.forest, 				new String[] {}, 									false, new String[]{"tree", "tree"}));
			elementsCache.put("french_fries", 		new Element("french_fries", 	R.drawable.french_fries, 		new String[] {}, 									false, new String[]{"potato", "oil"}));
			elementsCache.put("french_toast", 		new Element("french_toast", 	R.drawable.frenchtoast, 		new String[] {}, 									false, new String[]{"bread", "eggs"}));
			elementsCache.put("fruit_tree", 		new Element("fruit_tree", 		R.drawable.fruit_tree, 			new String[] {"banana", "vine"}, 					false, new String[]{"tree", "sugar"}));
			elementsCache.put("geek", 				new Element("geek", 			R.drawable.geek, 				new String[] {}, 									false, new String[]{"computer", "human"}));
			elementsCache.put("ghost", 				new Element("ghost", 			R.drawable.ghost, 				new String[] {}, 									false, new String[]{"corpse", "air"}));
			elementsCache.put("glass", 				new Element("glass", 			R.drawable.glass, 				new String[] {"fishbowl", "hourglass", "magnifying_glass", "window"}, false, new String[]{"sand", "fire"}));
			// glasses and microscope both record the pair magnifying_glass, magnifying_glass. That
			// pair has a bare key and a "2" key in the combination table, so combinate returns
			// both names for it.
			elementsCache.put("glasses", 			new Element("glasses", 			R.drawable.glasses, 			new String[] {"sunglasses"}, 						false, new String[]{"magnifying_glass", "magnifying_glass"}));
			elementsCache.put("grass", 				new Element("grass", 			R.drawable.grass, 				new String[] {"plant", "seaweed", "seaweed", "swamp"}, false, new String[]{"rain", "earth"}));
			elementsCache.put("grave", 				new Element("grave", 			R.drawable.grave, 				new String[] {"cemetery"}, 							false, new String[]{"corpse", "earth"}));
			elementsCache.put("gunpowder", 			new Element("gunpowder", 		R.drawable.gunpowder, 			new String[] {"weapon"}, 							false, new String[]{"dust", "explosion"}));
			elementsCache.put("hamburger", 			new Element("hamburger", 		R.drawable.hamburger, 			new String[] {}, 									false, new String[]{"bread", "meat"}));
			elementsCache.put("hammer", 			new Element("hammer", 			R.drawable.hammer, 				new String[] {"hammerhead"}, 						false, new String[]{"wood", "rock"}));
			elementsCache.put("hammerhead", 		new Element("hammerhead", 		R.drawable.hammerhead, 			new String[] {}, 									false, new String[]{"fish", "hammer"}));
			elementsCache.put("heat", 				new Element("heat", 			R.drawable.heat, 				new String[] {"banana", "bread", "caramel"}, 		false, new String[]{"sky", "pressure"}));
			elementsCache.put("hill", 				new Element("hill", 			R.drawable.hill, 				new String[] {"mountain"}, 							false, new String[]{"earth", "earth"}));
			elementsCache.put("hive", 				new Element("hive", 			R.drawable.hive, 				new String[] {}, 									false, new String[]{"bee", "house"}));
			elementsCache.put("honey", 				new Element("honey", 			R.drawable.honey, 				new String[] {"bear"}, 								false, new String[]{"bee", "flower"}));
			elementsCache.put("horse", 				new Element("horse", 			R.drawable.horse, 				new String[] {"unicorn"}, 							false, new String[]{"animal", "car"}));
			elementsCache.put("hourglass", 			new Element("hourglass", 		R.drawable.hourglass, 			new String[] {}, 									false, new String[]{"glass", "sand"}));
			// The pair wall, wall matches "wall+wall". The flag in this entry is true, as it is
			// for a minority of entries in this table.
			elementsCache.put("house", 				new Element("house", 			R.drawable.house, 				new String[] {"airport", "birdhouse", "cat",  "drugstore", "farm", "farm", "hive", "human", "igloo",  "mill", "mill", "nest", "window"},	true, new String[]{"wall", "wall"}));
			// The pair life, house matches "life+house", while "life+knowledge" yields human as
			// well. The list is long because many pairs in the combination table include human.
			elementsCache.put("human", 				new Element("human", 			R.drawable.human, 				new String[] {"astronaut", "batman", "bigfoot", "blacksmith", "blacksmith", "blood", "climber", "corpse", "death", "death", "diver", "diver", "farmer", "farmer", "fireman", "fisher", "geek", "geek", "love", "mermaid", "scientist", "snowman", "tool", "wedding"}, true,	new String[]{"life", "house"}));
			elementsCache.put("ice", 				new Element("ice", 				R.drawable.ice, 				new String[] {"ice_floe", "iceberg", "igloo", "penguin", "snow"}, false, new String[]{"cold", "water"}));
			elementsCache.put("ice_floe", 			new Element("ice_floe", 		R.drawable.ice_floe, 			new String[] {}, 									false, new String[]{"earth", "ice"}));
			elementsCache.put("iceberg", 			new Element("iceberg", 			R.drawable.iceberg, 			new String[] {}, 									false, new String[]{"ice", "rock"}));
			elementsCache.put("igloo", 				new Element("igloo", 			R.drawable.igloo, 				new String[] {}, 									false, new String[]{"ice", "house"}));
			elementsCache.put("insect", 			new Element("insect", 			R.drawable.insect, 				new String[] {"bee"}, 								false, new String[]{"bacteries", "earth"}));
			elementsCache.put("internet", 			new Element("internet", 		R.drawable.internet, 			new String[] {"geek","lolcat"}, 					false, new String[]{"computer", "computer"}));
			elementsCache.put("island", 			new Element("island", 			R.drawable.island, 				new String[] {}, 									false, new String[]{"sea", "earth"}));
			elementsCache.put("knowledge", 			new Element("knowledge", 		R.drawable.knowledge, 			new String[] {"calculator", "computer", "human", "medicine", "science", "wheel"}, false, new String[]{"microscope", "bacteries"}));
			elementsCache.put("lava", 				new Element("lava", 			R.drawable.lava, 				new String[] {"rock"}, 								false, new String[]{"volcano", "explosion"}));
			elementsCache.put("lettuce", 			new Element("lettuce", 			R.drawable.lettuce, 			new String[] {}, 									false, new String[]{"plant", "field"}));
			elementsCache.put("life", 				new Element("life", 			R.drawable.life, 				new String[] {"alien", "animal", "cow", "human","human", "zombie"}, false, new String[]{"submarine_volcano", "energy"}));
			elementsCache.put("lolcat", 			new Element("lolcat", 			R.drawable.lolcat, 				new String[] {}, 									false, new String[]{"internet", "cat"}));
			elementsCache.put("love", 				new Element("love", 			R.drawable.love, 				new String[] {"dolphin"}, 							false, new String[]{"human", "human"}));
			elementsCache.put("magnifying_glass", 	new Element("magnifying_glass", R.drawable.magnifying_glass,new String[] {"ant", "glasses", "microscope"}, 	true, new String[]{"glass", "glass"}));
			elementsCache.put("manta_ray", 			new Element("manta_ray", 		R.drawable.manta_ray, 			new String[] {}, 									false, new String[]{"bird", "fish"}));
			elementsCache.put("meat", 				new Element("meat", 			R.drawable.meat, 				new String[] {"hamburger"}, 						false, new String[]{"cow", "death"}));
			elementsCache.put("medicine", 			new Element("medicine", 		R.drawable.medicine, 			new String[] {"drugstore"}, 						false, new String[]{"knowledge", "plant"}));
			elementsCache.put("meringue", 			new Element("meringue", 		R.drawable.meringue, 			new String[] {}, 									false, new String[]{"eggs", "sugar"}));
			elementsCache.put("mermaid", 			new Element("mermaid", 			R.drawable.mermaid, 			new String[] {}, 									false, new String[]{"human", "fish"}));
			elementsCache.put("metal", 				new Element("metal", 			R.drawable.metal, 				new String[] {"blacksmith", "blade", "components", "plane", "ring", "rust", "steel", "tool"}, false, new String[]{"stone", "fire"}));
			// Element pairs always use bare names. The "2" that separates this result from glasses
			// exists only in the combination key "magnifying_glass+magnifying_glass2", not in this
			// pair.
			elementsCache.put("microscope", 		new Element("microscope", 		R.drawable.microscope, 			new String[] {"knowledge"}, 						false, new String[]{"magnifying_glass", "magnifying_glass"}));
			elementsCache.put("milk", 				new Element("milk", 			R.drawable.milk, 				new String[] {"butter", "cheese", "cheese"},		false, new String[]{"farmer", "cow"}));
			elementsCache.put("mill", 				new Element("mill", 			R.drawable.mill, 				new String[] {"flour", "oil", "sugar"}, 			true, new String[]{"wheel", "house"}));
			elementsCache.put("moon", 				new Element("moon", 			R.drawable.moon, 				new String[] {"night"}, 							false, new String[]{"earth", "comet"}));
			elementsCache.put("mountain", 			new Element("mountain", 		R.drawable.mountain, 			new String[] {"climber", "volcano"}, 				false, new String[]{"hill", "hill"}));
			elementsCache.put("mouse", 				new Element("mouse", 			R.drawable.mouse, 				new String[] {"bat"}, 								false, new String[]{"cheese", "animal"}));
			elementsCache.put("mud", 				new Element("mud", 				R.drawable.mud, 				new String[] {"brick", "swamp"}, 					false, new String[]{"earth", "water"}));
			elementsCache.put("nest", 				new Element("nest", 			R.drawable.nest, 				new String[] {}, 									false, new String[]{"eggs", "house"}));
			elementsCache.put("night", 				new Element("night", 			R.drawable.night, 				new String[] {"time"}, 								false, new String[]{"moon", "planets"}));
			elementsCache.put("nuclear", 			new Element("nuclear", 			R.drawable.nuclear, 			new String[] {}, 									false, new String[]{"energy", "energy"}));
			// The pair cat, rainbow matches "cat+rainbow"; the name list is empty and the flag is
			// true.
			elementsCache.put("nyancat", 			new Element("nyancat", 			R.drawable.nyancat, 			new String[] {}, 	true, new String[]{"cat", "rainbow"}));
			elementsCache.put("ocean", 				new Element("ocean", 			R.drawable.ocean, 				new String[] {"beach", "boat", "diver", "fish", "plankton", "salt", "seaweed", "submarine_volcano", "tsunami"}, false, new String[]{"sea", "sea"}));
			elementsCache.put("oil", 				new Element("oil", 				R.drawable.oil, 				new String[] {"french_fries"}, 						false, new String[]{"mill", "sunflower"}));
			elementsCache.put("penguin", 			new Element("penguin", 			R.drawable.penguin, 			new String[] {}, false, new String[]{"bird", "ice"}));
			elementsCache.put("plane", 				new Element("plane", 			R.drawable.plane, 				new String[] {"airport"}, false, new String[]{"engine", "bird"}));
			elementsCache.put("planets", 			new Element("planets", 			R.drawable.planet, 			new String[] {"day", "night"}, 							false, new String[]{"earth", "space"}));
			elementsCache.put("plankton", 			new Element("plankton", 		R.drawable.plankton, 			new String[] {}, false, new String[]{"cells", "ocean"}));
			elementsCache.put("plant", 				new Element("plant", 			R.drawable.plant, 				new String[] {"coal", "flower", "lettuce", "medicine", "medicine", "seed", "tree"}, false, new String[]{"grass", "sun"}));
			elementsCache.put("potato", 			new Element("potato", 			R.drawable.potato, 				new String[] {"french_fries"}, 						false, new String[]{"root", "field"}));
			elementsCache.put("pressure", 			new Element("pressure", 		R.drawable.pressure, 			new String[] {"coal", "cold", "diamond", "energy", "heat"}, false, new String[]{"air", "air"}));
			elementsCache.put("rain", 				new Element("rain", 			R.drawable.rain, 				new String[] {"grass", "rainbow", "snow", "storm"}, false, new String[]{"water", "cloud"}));
			elementsCache.put("rainbow", 			new Element("rainbow", 			R.drawable.rainbow, 			new String[] {"double_rainbow", "nyancat", "unicorn"}, false, new String[]{"rain", "sun"}));
			elementsCache.put("ring", 				new Element("ring", 			R.drawable.ring, 				new String[] {"wedding"}, 							false, new String[]{"diamond", "metal"}));
			elementsCache.put("rock", 				new Element("rock", 			R.drawable.rock, 				new String[] {"comet", "hammer", "iceberg", "stone"}, false, new String[]{"lava", "water"}));
			elementsCache.put("rocket", 			new Element("rocket", 			R.drawable.rocket, 				new String[] {"ufo"}, false, new String[]{"engine", "space"}));
			elementsCache.put("root", 				new Element("root", 			R.drawable.root, 				new String[] {"potato"}, 							false, new String[]{"tree", "earth"}));
			elementsCache.put("rust", 				new Element("rust", 			R.drawable.rust, 				new String[] {}, false, new String[]{"metal", "water"}));
			elementsCache.put("sailboat", 			new Element("sailboat", 		R.drawable.sailboat, 			new String[] {}, false, new String[]{"boat", "wind"}));
			elementsCache.put("salt", 				new Element("salt", 			R.drawable.salt, 				new String[] {}, false, new String[]{"sun", "ocean"}));
			elementsCache.put("sand", 				new Element("sand", 			R.drawable.sand, 				new String[] {"beach", "beach", "desert",  "glass","hourglass"}, false, new String[]{"stone", "water"}));
			elementsCache.put("saw", 				new Element("saw", 				R.drawable.saw, 				new String[] {}, false, new String[]{"blade", "wood"}));
			elementsCache.put("science", 			new Element("science", 			R.drawable.science, 			new String[] {"medicine", "scientist"}, false, new String[]{"knowledge", "knowledge"}));
			elementsCache.put("scientist", 			new Element("scientist", 		R.drawable.scientist, 			new String[] {}, false, new String[]{"science", "human"}));
			elementsCache.put("scythe", 			new Element("scythe", 			R.drawable.scythe, 				new String[] {}, 									false, new String[]{"barley", "tool"}));
			elementsCache.put("sea", 				new Element("sea", 				R.drawable.sea, 				new String[] {"beach","boat", "diver", "fish", "island", "ocean", "seaweed", "tsunami"}, true, new String[]{"water", "water"}));
			elementsCache.put("seaweed", 			new Element("seaweed", 			R.drawable.seaweed, 			new String[] {}, 									false, new String[]{"grass", "ocean"}));
			elementsCache.put("seed", 				new Element("seed", 			R.drawable.seed, 				new String[] {"barley", "field", "sugar_cane", "wheat"}, true, new String[]{"plant", "time"}));
			elementsCache.put("shellfish", 			new Element("shellfish", 		R.drawable.shellfish, 			new String[] {}, 									false, new String[]{"bacteries", "beach"}));
			elementsCache.put("skateboard", 		new Element("skateboard", 		R.drawable.skateboard, 			new String[] {"snowboard"}, 						false, new String[]{"wheel", "wood"}));
			elementsCache.put("sky", 				new Element("sky", 				R.drawable.sky, 				new String[] {"bird", "cold", "comet", "heat", "space", "sun"}, true, new String[]{"cloud", "earth"}));
			elementsCache.put("snow", 				new Element("snow", 			R.drawable.snow, 				new String[] {"snowboard","snowman"}, 				false, new String[]{"ice", "rain"}));
			elementsCache.put("snowboard", 			new Element("snowboard", 		R.drawable.snowboard, 			new String[] {}, 									false, new String[]{"skateboard", "snow"}));
			elementsCache.put("snowman", 			new Element("snowman", 			R.drawable.snowman, 			new String[] {}, 									false, new String[]{"human", "snow"}));
			elementsCache.put("space", 				new Element("space", 			R.drawable.space, 				new String[] {"alien", "astronaut", "planets","rocket"}, true, new String[]{"comet", "sky"}));
			elementsCache.put("steam", 				new Element("steam", 			R.drawable.steam, 				new String[] {"energy", "engine"}, 					false, new String[]{"water", "fire"}));
			elementsCache.put("steel", 				new Element("steel", 			R.drawable.steel, 				new String[] {"blacksmith", "blade", "electricity", "engine", "sword"}, false, new String[]{"metal", "coal"}));
			elementsCache.put("stone", 				new Element("stone", 			R.drawable.stone, 				new String[] {"blade","blade", "metal", "sand"}, 	false, new String[]{"rock", "water"}));
			elementsCache.put("storm", 				new Element("storm", 			R.drawable.storm, 				new String[] {"electricity"}, 						false, new String[]{"rain", "energy"}));
			// The pair volcano, ocean matches "volcano+ocean". Its list names cells and life, both
			// of which come from "submarine_volcano+energy" and its "2" key.
			elementsCache.put("submarine_volcano", 	new Element("submarine_volcano",R.drawable.submarine_volcano, new String[] {"cells", "life"}, 				true, new String[]{"volcano", "ocean"}));
			elementsCache.put("sugar", 				new Element("sugar", 			R.drawable.sugar, 				new String[] {"alcohol", "caramel", "fruit_tree", "meringue"}, false, new String[]{"sugar_cane", "mill"}));
			elementsCache.put("sugar_cane", 		new Element("sugar_cane", 		R.drawable.sugar_cane, 			new String[] {"sugar"}, 							false, new String[]{"swamp", "seed"}));
			elementsCache.put("sun", 				new Element("sun", 				R.drawable.sun, 				new String[] {"ant", "day", "flower", "plant", "rainbow", "salt", "sunflower", "sunglasses"}, false, new String[]{"sky", "fire"}));
			elementsCache.put("sunflower", 			new Element("sunflower", 		R.drawable.sunflower, 			new String[] {"oil"}, 								false, new String[]{"flower", "sun"}));
			elementsCache.put("sunglasses", 		new Element("sunglasses", 		R.drawable.sunglasses, 			new String[] {}, 									false, new String[]{"glasses", "sun"}));
			elementsCache.put("swamp", 				new Element("swamp", 			R.drawable.swamp, 				new String[] {"crocodile", "flamingo", "sugar_cane"}, false, new String[]{"grass", "mud"}));
			elementsCache.put("sword", 				new Element("sword", 			R.drawable.sword, 				new String[] {"blood", "death", "edged_weapons"}, 	false, new String[]{"steel", "blade"}));
			// The pair day, night matches "day+night"; time in turn appears in pairs for alcohol,
			// cheese, seed and tree.
			elementsCache.put("time", 				new Element("time", 			R.drawable.time, 				new String[] {"alcohol", "cheese", "seed", "tree"}, true, new String[]{"day", "night"}));
			elementsCache.put("tool", 				new Element("tool", 			R.drawable.tool, 				new String[] {"scythe", "weapon", "wood"}, 			false, new String[]{"metal", "human"}));
			elementsCache.put("tornado", 			new Element("tornado", 			R.drawable.tornado, 			new String[] {}, false, new String[]{"energy", "wind"}));
			elementsCache.put("train", 				new Element("train", 			R.drawable.train, 				new String[] {}, false, new String[]{"engine", "coal"}));
			elementsCache.put("tree", 				new Element("tree", 			R.drawable.tree, 				new String[] {"forest", "fruit_tree", "root", "wood"}, false, new String[]{"plant", "time"}));
			elementsCache.put("tsunami", 			new Element("tsunami", 			R.drawable.tsunami, 			new String[] {}, 									false, new String[]{"earthquake", "ocean"}));
			elementsCache.put("ufo", 				new Element("ufo", 				R.drawable.ufo, 				new String[] {}, false, new String[]{"rocket", "alien"}));
			elementsCache.put("unicorn", 			new Element("unicorn", 			R.drawable.unicorn, 			new String[] {}, 									false, new String[]{"horse", "rainbow"}));
			elementsCache.put("vampire", 			new Element("vampire", 			R.drawable.vampire, 			new String[] {}, false, new String[]{"bat", "blood"}));
			elementsCache.put("vine", 				new Element("vine", 			R.drawable.vine, 				new String[] {"wine"}, 								false, new String[]{"fruit_tree", "field"}));
			elementsCache.put("volcano", 			new Element("volcano", 			R.drawable.volcano, 			new String[] {"dust", "eruption", "lava", "submarine_volcano"}, false, new String[]{"mountain", "fire"}));
			elementsCache.put("wall", 				new Element("wall", 			R.drawable.wall, 				new String[] {"house"}, 							false, new String[]{"brick", "brick"}));
			// The pair "----","----" matches the key "----+----", which yields water.
			elementsCache.put("water", 				new Element("water", 			R.drawable.water, 				new String[] {"cloud", "ice", "mud", "rain", "rock", "rust", "sand", "sea", "steam", "stone"}, false, new String[]{"----", "----"}));
			elementsCache.put("weapon", 			new Element("weapon", 			R.drawable.weapon, 				new String[] {"bearskin", "death"}, 				false, new String[]{"tool", "gunpowder"}));
			elementsCache.put("wedding", 			new Element("wedding", 			R.drawable.wedding, 			new String[] {}, 									false, new String[]{"human", "ring"}));
			elementsCache.put("wheat", 				new Element("wheat", 			R.drawable.wheat, 				new String[] {"flour"}, 							false, new String[]{"field", "seed"}));
			elementsCache.put("wheel", 				new Element("wheel", 			R.drawable.wheel, 				new String[] {"bike", "car", "mill", "skateboard", "wind_turbine"}, false, new String[]{"wood", "knowledge"}));
			elementsCache.put("wind", 				new Element("wind", 			R.drawable.wind, 				new String[] {"dust", "mill", "sailboat", "tornado", "wind_turbine"}, true, new String[]{"air", "energy"}));
			elementsCache.put("wind_turbine", 		new Element("wind_turbine", 	R.drawable.wind_turbine, 		new String[] {}, 									false, new String[]{"wheel", "wind"}));
			elementsCache.put("window", 			new Element("window", 			R.drawable.window, 				new String[] {}, 									false, new String[]{"glass", "house"}));
			elementsCache.put("wine", 				new Element("wine", 			R.drawable.wine, 				new String[] {}, 									false, new String[]{"vine", "alcohol"}));
			elementsCache.put("wood", 				new Element("wood", 			R.drawable.wood, 				new String[] {"axe", "coffin", "hammer", "saw", "skateboard", "wheel"}, false, new String[]{"tree", "tool"}));
			// The pair corpse, life matches "corpse+life", which yields zombie.
			elementsCache.put("zombie", 			new Element("zombie", 			R.drawable.zombie, 				new String[] {}, 									false, new String[]{"corpse", "life"}));
		}
		
		// Returns the cached map itself; every entry above is in it from the first call onward.
		return elementsCache;
	}
	
	/**
	 * Gets all possible combinations.
	 * 
	 * @return combinations as HashMap 
	 */
	public static HashMap<String, String> getCombinations() {
		if(combinationsCache == null) {
			// Keys are "first+second" with names spelled exactly as keyed in the element table. A
			// key with a trailing "2" holds the second result for the same pair; combinate finds
			// it by appending "2" and GetOneTip strips it before splitting. put replaces any
			// earlier value under the same key, so a repeated key keeps only the later result.
			combinationsCache = new HashMap<String, String>();
			
			// Each pair is stored once, in a single order. combinate also tries the swapped order,
			// so "flour","sugar" finds cake through "sugar+flour".
			combinationsCache.put("sugar+flour", 				"cake");
			combinationsCache.put("tree+mountain", 				"christmas_tree");
			combinationsCache.put("light_bulb+house", 			"fairy_lights");
			// A result may have several keys; here light_bulb with either house or christmas_tree
			// yields fairy_lights.
			combinationsCache.put("light_bulb+christmas_tree", 	"fairy_lights");
			combinationsCache.put("house+fire", 				"fireplace");
			combinationsCache.put("santa_claus+christmas_tree", "gift");
			combinationsCache.put("cake+human", 				"gingerbread_man");
			combinationsCache.put("love+human", 				"kiss");
			combinationsCache.put("glass+electricity", 			"light_bulb");
			combinationsCache.put("plant+kiss", 				"mistletoe");
			combinationsCache.put("earth+cold", 				"north_pole");
			combinationsCache.put("santa_claus+animal", 		"reinder");
			combinationsCache.put("north_pole+human", 			"santa_claus");
			combinationsCache.put("santa_claus+car", 			"sleigh");
			combinationsCache.put("cake+wood", 					"yule_log");

            // This block matches the second group in getElements; for example
            // combinate("time","space") reaches "space+time" through the swapped lookup and
            // returns ["big_bang"].
            combinationsCache.put("space+time",                 "big_bang");
            combinationsCache.put("french_fries+hamburger",     "fastfood");
            combinationsCache.put("desert+water",               "oasis");
            combinationsCache.put("grass+animal",               "snail");
            combinationsCache.put("fish+ocean",                 "whale");

			// Combinations
			combinationsCache.put("-+-", 				"air");
			// Dash-only names split cleanly on the single "+", so GetOneTip reads "--+--" as "--"
			// and "--".
			combinationsCache.put("--+--", 				"fire");
			combinationsCache.put("---+---", 			"earth");
			combinationsCache.put("----+----", 			"water");

			// A pair of equal names is looked up only once by combinate, so "air","air" yields
			// ["pressure"] without a duplicate.
			combinationsCache.put("air+air", 			"pressure");
			combinationsCache.put("air+energy", 		"wind");
			combinationsCache.put("animal+car", 		"horse");
			combinationsCache.put("animal+field", 		"cow");
			combinationsCache.put("animal+honey", 		"bear");
			combinationsCache.put("animal+house", 		"farm");
			combinationsCache.put("animal+ocean", 		"fish");
			combinationsCache.put("animal+sea", 		"fish");
			combinationsCache.put("animal+sky", 		"bird");
			combinationsCache.put("axe+sword", 			"edged_weapons");
			combinationsCache.put("bacteries+beach", 	"shellfish");
			combinationsCache.put("bacteries+earth", 	"insect");
			combinationsCache.put("barley+alcohol",		"beer");
			combinationsCache.put("barley+tool", 		"scythe");
			combinationsCache.put("bat+blood", 			"vampire");
			combinationsCache.put("bee+flower", 		"honey");
			combinationsCache.put("bee+house",			"hive");
			combinationsCache.put("bird+farm",			"chicken");
			combinationsCache.put("bird+fish",			"manta_ray");
			combinationsCache.put("bird+house", 		"birdhouse");
			combinationsCache.put("bird+ice",			"penguin");
			combinationsCache.put("bird+swamp", 		"flamingo");
			combinationsCache.put("blade+wood",			"axe");
			// The "2" key gives blade and wood a second result. combinate("blade","wood") returns
			// ["axe","saw"], axe from the bare key first and saw from this one.
			combinationsCache.put("blade+wood2",		"saw");
			combinationsCache.put("boat+fish",			"fishing");
			combinationsCache.put("boat+wind",			"sailboat");
			combinationsCache.put("bread+butter", 		"croissant");
			combinationsCache.put("bread+eggs", 		"french_toast");
			combinationsCache.put("bread+meat", 		"hamburger");
			combinationsCache.put("brick+brick", 		"wall");
			// calculator with itself and calculator with knowledge both yield computer, so either
			// pair leads to the same element.
			combinationsCache.put("calculator+calculator","computer");
			combinationsCache.put("calculator+knowledge","computer");
			combinationsCache.put("cat+rainbow",		"nyancat");
			combinationsCache.put("cells+cells",		"bacteries");
			combinationsCache.put("cells+ocean",		"plankton");
			combinationsCache.put("cheese+animal",		"mouse");
			combinationsCache.put("chicken+farmer",		"eggs");
			combinationsCache.put("cloud+earth",		"sky");
			combinationsCache.put("coal+pressure",		"diamond");
			combinationsCache.put("cold+water",			"ice");
			combinationsCache.put("comet+sky",			"space");
			combinationsCache.put("computer+computer",	"internet");
			combinationsCache.put("computer+human",		"geek");
			combinationsCache.put("corpse+air",			"ghost");
			combinationsCache.put("corpse+earth",		"grave");
			combinationsCache.put("corpse+life",		"zombie");
			combinationsCache.put("corpse+wood",		"coffin");
			combinationsCache.put("cow+death",			"meat");
			combinationsCache.put("cow+farm",			"milk");
			combinationsCache.put("day+night",			"time");
			combinationsCache.put("diamond+metal",		"ring");
			combinationsCache.put("dust+explosion",		"gunpowder");
			combinationsCache.put("earth+comet",		"moon");
			combinationsCache.put("earth+earth", 		"hill");
			combinationsCache.put("earth+energy", 		"earthquake");
			combinationsCache.put("earth+ice", 			"ice_floe");
			combinationsCache.put("earth+space",		"planets");
			combinationsCache.put("earth+water", 		"mud");
			combinationsCache.put("earth+wind",			"dust");
			combinationsCache.put("earthquake+ocean",	"tsunami");
			combinationsCache.put("earthquake+sea",		"tsunami");
			combinationsCache.put("eggs+house",			"nest");
			combinationsCache.put("eggs+sugar",			"meringue");
			combinationsCache.put("electricity+metal",	"components");
			combinationsCache.put("energy+energy",		"nuclear");
			combinationsCache.put("energy+fire",		"explosion");
			combinationsCache.put("energy+wind",		"tornado");
			combinationsCache.put("engine+bird",		"plane");
			combinationsCache.put("engine+coal",		"train");
			combinationsCache.put("engine+ocean",		"boat");
			combinationsCache.put("engine+sea",			"boat");
			combinationsCache.put("engine+space",		"rocket");
			combinationsCache.put("engine+wheel", 		"car");
			combinationsCache.put("farmer+cow", 		"milk");
			combinationsCache.put("field+house", 		"farm");
			combinationsCache.put("field+seed", 		"wheat");
			combinationsCache.put("fish+glass", 		"fishbowl");
			combinationsCache.put("fish+hammer", 		"hammerhead");
			combinationsCache.put("fish+love",			"dolphin");
			combinationsCache.put("flour+heat",			"bread");
			combinationsCache.put("flower+sun", 		"sunflower");
			combinationsCache.put("fruit_tree+field",	"vine");
			combinationsCache.put("fruit_tree+heat",	"banana");
			combinationsCache.put("glass+glass",		"magnifying_glass");
			combinationsCache.put("glass+house",		"window");
			combinationsCache.put("glass+sand",			"hourglass");
			combinationsCache.put("glasses+sun",		"sunglasses");
			combinationsCache.put("grass+mud",			"swamp");
			combinationsCache.put("grass+ocean",		"seaweed");
			combinationsCache.put("grass+sea",			"seaweed");
			combinationsCache.put("grass+sun",			"plant");
			combinationsCache.put("grave+grave",		"cemetery");
			combinationsCache.put("hill+hill", 			"mountain");
			combinationsCache.put("horse+rainbow",		"unicorn");
			combinationsCache.put("house+animal",		"cat");
			combinationsCache.put("human+bat",			"batman");
			combinationsCache.put("human+bear",			"bigfoot");
			combinationsCache.put("human+death", 		"corpse");
			combinationsCache.put("human+farm",			"farmer");
			combinationsCache.put("human+field",		"farmer");
			combinationsCache.put("human+fire",			"fireman");
			combinationsCache.put("human+fish",			"mermaid");
			combinationsCache.put("human+fishing",		"fisher");
			combinationsCache.put("human+human",		"love");
			combinationsCache.put("human+metal",		"blacksmith");
			combinationsCache.put("human+mountain",		"climber");
			combinationsCache.put("human+ocean",		"diver");
			combinationsCache.put("human+ring",			"wedding");
			combinationsCache.put("human+sea",			"diver");
			combinationsCache.put("human+snow",			"snowman");
			combinationsCache.put("human+space",		"astronaut");
			combinationsCache.put("human+steel",		"blacksmith");
			combinationsCache.put("human+sword",		"blood");
			// human and sword yield blood from the bare key and death from this "2" key, while
			// "human+weapon" below also yields death.
			combinationsCache.put("human+sword2",		"death");
			combinationsCache.put("human+weapon",		"death");
			combinationsCache.put("ice+house",			"igloo");
			combinationsCache.put("ice+rain",			"snow");
			combinationsCache.put("ice+rock",			"iceberg");
			combinationsCache.put("insect+flower", 		"bee");
			combinationsCache.put("internet+cat",		"lolcat");
			combinationsCache.put("internet+human",		"geek");
			combinationsCache.put("knowledge+components","calculator");
			combinationsCache.put("knowledge+knowledge","science");
			combinationsCache.put("knowledge+plant", 	"medicine");
			combinationsCache.put("lava+water", 		"rock");
			combinationsCache.put("life+earth",			"animal");
			combinationsCache.put("life+farm",			"cow");
			combinationsCache.put("life+house", 		"human");
			combinationsCache.put("life+knowledge", 	"human");
			combinationsCache.put("life+space", 		"alien");
			combinationsCache.put("magnifying_glass+magnifying_glass",	"glasses");
			// With "magnifying_glass+magnifying_glass" above, combinate returns
			// ["glasses","microscope"] for two magnifying glasses.
			combinationsCache.put("magnifying_glass+magnifying_glass2",	"microscope");
			combinationsCache.put("magnifying_glass+sun", 				"ant");
			combinationsCache.put("medicine+house", 	"drugstore");
			combinationsCache.put("metal+bird", 		"plane");
			combinationsCache.put("metal+coal", 		"steel");
			combinationsCache.put("metal+human", 		"tool");
			combinationsCache.put("metal+stone", 		"blade");
			combinationsCache.put("metal+water", 		"rust");
			combinationsCache.put("microscope+bacteries", "knowledge");
			combinationsCache.put("milk+bacteries",		"cheese");
			combinationsCache.put("milk+energy",		"butter");
			combinationsCache.put("milk+time",			"cheese");
			combinationsCache.put("mill+sunflower",		"oil");
			combinationsCache.put("moon+planets",		"night");
			combinationsCache.put("mountain+fire",		"volcano");
			combinationsCache.put("mouse+bird",			"bat");
			combinationsCache.put("mud+fire",			"brick");
			combinationsCache.put("plane+house",		"airport");
			combinationsCache.put("plant+field",		"lettuce");
			combinationsCache.put("plant+pressure",		"coal");
			combinationsCache.put("plant+sun",			"flower");
			combinationsCache.put("plant+time",			"seed");
			// plant and time yield seed first and tree second; GetOneTip strips the "2" and checks
			// plant and time.
			combinationsCache.put("plant+time2",		"tree");
			combinationsCache.put("potato+oil",			"french_fries");
			combinationsCache.put("rain+earth",			"grass");
			combinationsCache.put("rain+energy",		"storm");
			combinationsCache.put("rain+sun",			"rainbow");
			combinationsCache.put("rainbow+rainbow",	"double_rainbow");
			combinationsCache.put("rock+sky",			"comet");
			combinationsCache.put("rock+water",			"stone");
			combinationsCache.put("rocket+alien",		"ufo");
			combinationsCache.put("root+field",			"potato");
			combinationsCache.put("sand+fire",			"glass");
			combinationsCache.put("sand+ocean",			"beach");
			combinationsCache.put("sand+sand",			"desert");
			combinationsCache.put("sand+sea",			"beach");
			combinationsCache.put("science+human",		"scientist");
			combinationsCache.put("science+plant",		"medicine");
			combinationsCache.put("sea+earth",			"island");
			combinationsCache.put("sea+sea",			"ocean");
			combinationsCache.put("seed+earth",			"field");
			combinationsCache.put("seed+field",			"barley");
			combinationsCache.put("skateboard+snow",	"snowboard");
			combinationsCache.put("sky+fire",			"sun");
			combinationsCache.put("sky+pressure",		"cold");
			// Stored only as sky then pressure, so combinate("pressure","sky") finds cold through
			// the swapped key and heat through the swapped "2" key.
			combinationsCache.put("sky+pressure2",		"heat");
			combinationsCache.put("steam+energy",		"engine");
			combinationsCache.put("steam+pressure",		"energy");
			combinationsCache.put("steel+blade",		"sword");
			combinationsCache.put("steel+energy",		"engine");
			combinationsCache.put("steel+stone",		"blade");
			combinationsCache.put("stone+fire",			"metal");
			combinationsCache.put("stone+water",		"sand");
			combinationsCache.put("storm+steel",		"electricity");
			combinationsCache.put("submarine_volcano+energy","cells");
			// submarine_volcano with energy gives cells from the bare key and life from this one.
			combinationsCache.put("submarine_volcano+energy2","life");
			combinationsCache.put("sugar+heat",			"caramel");
			combinationsCache.put("sugar+time",			"alcohol");
			combinationsCache.put("sugar_cane+mill",	"sugar");
			combinationsCache.put("sun+ocean",			"salt");
			combinationsCache.put("sun+planets",		"day");
			combinationsCache.put("swamp+animal",		"crocodile");
			combinationsCache.put("swamp+seed",			"sugar_cane");
			combinationsCache.put("tool+gunpowder",		"weapon");
			combinationsCache.put("tree+earth",			"root");
			combinationsCache.put("tree+sugar",			"fruit_tree");
			combinationsCache.put("tree+tool", 			"wood");
			combinationsCache.put("tree+tree", 			"forest");
			combinationsCache.put("vine+alcohol", 		"wine");
			combinationsCache.put("volcano+energy", 	"dust");
			// volcano with energy gives dust from the bare key and eruption from this one.
			combinationsCache.put("volcano+energy2",	"eruption");
			combinationsCache.put("volcano+explosion",	"lava");
			combinationsCache.put("volcano+ocean",		"submarine_volcano");
			combinationsCache.put("wall+wall", 			"house");
			combinationsCache.put("water+air",			"cloud");
			combinationsCache.put("water+cloud",		"rain");
			combinationsCache.put("water+fire",			"steam");
			combinationsCache.put("water+water",		"sea");
			combinationsCache.put("weapon+bear",		"bearskin");
			combinationsCache.put("wheat+mill",			"flour");
			combinationsCache.put("wheel+house",		"mill");
			combinationsCache.put("wheel+wheel",		"bike");
			combinationsCache.put("wheel+wind",			"wind_turbine");
			combinationsCache.put("wheel+wood", 		"skateboard");
			combinationsCache.put("wind+house", 		"mill");
			combinationsCache.put("wood+knowledge", 	"wheel");
			// As with every key here, the reverse order also works: combinate("rock","wood")
			// returns ["hammer"] through the swapped lookup.
			combinationsCache.put("wood+rock",			"hammer");

		}
		
		// Returns the cached map itself; combinate reads single keys from it and GetOneTip walks
		// all of its entries.
		return combinationsCache;
	}

    /**
     * Finds one pair of names the player already has whose key yields an element the player lacks,
     * and returns those two names in key order. It throws when no such pair exists, so callers
     * must handle the checked Exception.
     */
    public static ArrayList<String> GetOneTip(Player player) throws Exception{
        Logger.log("GetOneTip");
        // Membership is tested with contains, which compares names by equals.
        ArrayList<String> elements = player.getFoundElement();
        ArrayList<String> result = new ArrayList<String>();
        HashMap<String, String> data = getCombinations();
        // Counts the entries visited; it is used only in the log output.
        int i = 0;
        // HashMap iteration does not follow the order in which getCombinations inserted the
        // entries. Which tip comes back therefore depends on the map's hashing and not on where an
        // entry is listed, and the loop stops at the first match.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            i++;
            Logger.log("i="+i);
            String value = entry.getValue();
            Logger.log("has? "+value);
            // Entries whose result is already found are skipped, so the tip always leads to a
            // missing element. A pair with two results is still suggested while either result is
            // missing; with axe found but saw not, "blade+wood2" still yields blade and wood.
            if(!elements.contains(value)){
                Logger.log(entry.getKey());
                // split takes a regular expression, so the plus sign must be escaped; a bare "+"
                // would throw a PatternSyntaxException. Every key holds exactly one "+", so the
                // array has two entries. An alternate key such as "blade+wood2" loses its trailing
                // "2" first, so its second part is the real element's name.
                String[] key = entry.getKey().replaceAll("2$", "").split("\\+");
                // key[1] exists for every entry in the table, since each key holds one "+" between
                // two non-empty names.
                Logger.log("check: "+ key[0]+" + "+ key[1]);
                // Both names must already be found. Example: found water and fire but not steam,
                // so reaching "water+fire" returns ["water","fire"]. For a key with equal names,
                // such as "water+water", one found water satisfies both checks.
                if(elements.contains(key[0]) && elements.contains(key[1])){
                    // The names are returned in key order; combinate tries both orders, so passing
                    // them back in either order finds the result.
                    result.add(key[0]);
                    result.add(key[1]);
                    Logger.log("YEAH!");
                    return result;
                }
            }
        }
        // Reached only after every entry either yields an element already found or needs a name
        // not yet found. An empty found list always ends here, because no key's parts can then be
        // contained in it.
        throw new Exception("No tips found!");
    }
	
	/**
	 * Null until getElements first runs, which then fills it and keeps it. Any non-null value here
	 * is returned as is, so assigning another map to this field replaces the whole element table
	 * for every lookup.
	 */
	protected static HashMap<String, Element> elementsCache;
	
	/**
	 * Null until getCombinations first runs. combinate and GetOneTip read it only through that
	 * method, so both see the same map once it is set.
	 */
	protected static HashMap<String, String> combinationsCache;
}
