/*
 * Runs the built plug-in through StandInServer, feeding each test's typed lines on standard input
 * and checking what is printed or the saved config.yml. The config is deleted before each test, so
 * a run starts from the plug-in's written defaults unless the test writes its own file first. Each
 * run call is one whole server session: main reads until input ends, and each session's new
 * plug-in instance loads the config afresh.
 */
package com.gmail.jacobonfire.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class ExpTransmuterTest {

	private static final File CONFIG = new File("plugins/ExpTransmuter/config.yml");

	@Before
	public void clearConfig() {
		CONFIG.getParentFile().mkdirs();
		CONFIG.delete();
	}

	private String run(String... typedLines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", typedLines).getBytes()));
		System.setOut(new PrintStream(shown));
		// target/classes must already hold the compiled plug-in and its plugin.yml, so these tests
		// need a build first.
		StandInServer.main(new String[] { "target/classes" });
		System.setOut(out);
		return shown.toString();
	}

	@Test
	public void enableWritesDefaultsOnceAndKeepsEditedValues() throws Exception {
		run();
		assertEquals("materialsAndValues: {'264': 12, '266': 3}\n", new String(Files.readAllBytes(CONFIG.toPath())));
		// The keys are unquoted and load as integers. The next run must list these edited values,
		// so the test expects defaults not to overwrite an existing file.
		Files.write(CONFIG.toPath(), "materialsAndValues:\n  264: 5\n  388: 1\n".getBytes());
		assertEquals("\nDIAMOND: 5 levels...\nEMERALD: 1 level...\n", run("/transmuteList"));
	}

	@Test
	public void transmuteShowsHeldAndAffordableMaterials() throws Exception {
		String shown = run("give diamond 2", "xp 12", "/transmute");
		assertTrue(shown.contains("convert your DIAMOND into 12 levels"));
		assertTrue(shown.contains("into DIAMOND(12), GOLD_INGOT(3).\n"));
	}

	@Test
	public void transmuteMaterialTakesOneItemForItsLevels() throws Exception {
		String shown = run("give gold_ingot 1", "/transmute gold_ingot", "/transmute gold_ingot", "/transmute");
		assertTrue(shown.startsWith("Transmuting GOLD_INGOT into 3 levels.\nYou have no materials"));
		assertTrue(shown.contains("into GOLD_INGOT(3).\n"));
	}

	@Test
	public void transmuteExpTakesLevelsForOneItem() throws Exception {
		// Trace: 15 levels minus 12 for one diamond leaves 3, so the second diamond is refused.
		// 2240 coal is 35 stacks, which with the diamond fills all 36, so the gold ingot does not
		// fit. The final list still offers GOLD_INGOT(3), so the test expects those 3 levels to be
		// kept.
		String shown = run("xp 15", "/transmute exp diamond", "/transmute exp diamond", "give coal 2240",
				"/transmute exp gold_ingot", "/transmute");
		assertTrue(shown.startsWith("Transmuting 12 levels into DIAMOND...\nYou can convert your DIAMOND"));
		assertTrue(shown.contains("into GOLD_INGOT(3)."));
	}

	@Test
	public void oneLevelReadsLevelAndBadMaterialsAreRefused() throws Exception {
		Files.write(CONFIG.toPath(), "materialsAndValues:\n  388: 1\n".getBytes());
		assertEquals("Transmuting EMERALD into 1 level.\nYou can't do that.\nYou can't do that.\nYou can't do that.\n",
				run("give emerald 1", "give coal 1", "/transmute emerald", "/transmute coal", "/transmute stone", "/transmute exp"));
	}

	@Test
	public void consoleGetsListAndUsageOfTransmute() throws Exception {
		String shown = run("transmutelist", "transmute");
		// The console prints colour codes raw, so its list begins with a code character. The
		// player's copy has the codes stripped and begins with a bare newline.
		assertTrue(shown.startsWith("\u00A7o\nDIAMOND: 12 levels...\nGOLD_INGOT: 3 levels..."));
		assertTrue(shown.endsWith("/transmute [material_name | exp material_name], as a player\n"));
	}
}
