/*
 * Drives Main through StandInServer console lines and checks what player a ends up with: whom a
 * sees, which menu entry glows, the item in slot 8, which events are cancelled and what the config
 * holds. Each test starts a fresh server on a deleted config, with a, b and v joined and v holding
 * Vip. Menu checks read a.open, the inventory a last opened, so a right click with the slot-8 item
 * must come before them.
 */
package de.quadedor.hider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.Before;
import org.junit.Test;

/** The bundled config puts item 369, "&cHider", in slot 8. */
public class HiderTest {

	StandInServer server;
	Player a;

	@Before
	public void start() throws Exception {
		// File.delete leaves a folder that still holds files, so the file has to go first.
		Main.config.delete();
		Main.config.getParentFile().delete();
		server = new StandInServer();
		run("join a", "join b", "join v", "perm v Vip");
		a = server.players.get("a");
	}

	void run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	boolean sees(String name) {
		return a.canSee(server.players.get(name));
	}

	/**
	 * Throws NullPointerException when a has no menu open.
	 */
	boolean glows(int slot) {
		return a.open.getItem(slot).getItemMeta().hasEnchants();
	}

	void writeConfig(String lines) throws Exception {
		Files.write(Main.config.toPath(), ("Hider - Itemslot: 8\nHider - Itemname: '&cHider'\n" + lines).getBytes("UTF-8"));
	}

	@Test
	public void enableCopiesTheBundledConfigOnlyWhenMissing() throws Exception {
		// Since start deleted the config, enabling copied the bundled one line for line; a second
		// enable must then keep the written 280 rather than copy over it.
		assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(Main.config.toPath()));
		writeConfig("Hider - Item: 280\n");
		server = new StandInServer();
		assertEquals(280, Main.config_con.getInt("Hider - Item"));
	}

	@Test
	public void joinGivesTheItemAndShowsEveryone() {
		assertEquals(369, a.getInventory().getItem(8).getTypeId());
		assertEquals("§cHider", a.getInventory().getItem(8).getItemMeta().getDisplayName());
		// Join makes a new Player for a, so a is fetched again; its menu must be back on entry 2,
		// with b visible.
		run("use a 8", "click a 6", "join a", "use a 8");
		a = server.players.get("a");
		assertTrue(glows(2) && !glows(6) && sees("b"));
	}

	@Test
	public void rightClickWithTheItemOpensTheMenu() {
		// A left click, item 1 held in slot 0, and empty slot 1, whose event item is null, must
		// all leave the menu shut.
		run("use a 8 left", "give a 0 1", "use a 0", "use a 1");
		assertNull(a.open);
		run("use a 8");
		assertEquals("§cHider", a.open.getName());
		assertTrue(glows(2) && !glows(4));
		run("click a 4", "use a 8");
		assertTrue(glows(4) && !glows(2));
	}

	@Test
	public void menuEntriesPickTheMode() {
		// Entry 4 hides b and the later joiner c but not v, who has Vip, and closes the menu;
		// entry 6 then hides v and the joiner d as well.
		run("use a 8", "click a 4", "join c");
		assertTrue(a.open == null && !sees("b") && sees("v") && !sees("c"));
		run("use a 8", "click a 6", "join d");
		assertTrue(a.open == null && !sees("v") && !sees("d"));
		// With no menu open, this click must change nothing.
		run("click a 2");
		assertFalse(sees("v"));
		run("use a 8", "click a 2");
		assertTrue(a.open == null && sees("b") && sees("v"));
		run("use a 8");
		assertTrue(clickCancelled(0) && clickCancelled(2));
	}

	boolean clickCancelled(int slot) {
		InventoryClickEvent click = new InventoryClickEvent(a, a.open, a.open.getItem(slot));
		Bukkit.getPluginManager().callEvent(click);
		return click.isCancelled();
	}

	@Test
	public void placingTheItemIsCancelled() {
		run("give a 0 1");
		assertTrue(placeCancelled(8));
		assertFalse(placeCancelled(0));
	}

	boolean placeCancelled(int slot) {
		a.heldSlot = slot;
		BlockPlaceEvent place = new BlockPlaceEvent(a);
		Bukkit.getPluginManager().callEvent(place);
		return place.isCancelled();
	}

	@Test
	public void hiderCommandAnswersAndReloads() throws Exception {
		run("cmd a hider");
		assertEquals("[§7[§4Hider§7] §cPlugin by §4Exampledev§c!, §cVersion 1.0]", a.messages.toString());
		writeConfig("Hider - Item: 280\nHider - Reload: '&aNeu'\n");
		run("cmd console hider reload", "join c", "cmd a hider reload");
		assertEquals("§aNeu", a.messages.get(2));
		assertEquals(280, server.players.get("c").getInventory().getItem(8).getTypeId());
	}

	@Test
	public void saveconfigWritesAndBundledValuesFillMissingKeys() throws Exception {
		Main main = (Main) server.plugin;
		Main.config.delete();
		main.saveconfig();
		assertTrue(new String(Files.readAllBytes(Main.config.toPath()), "UTF-8").contains("Hider - Item: 369"));
		writeConfig("");
		main.reload();
		// reload alone leaves the missing key at getInt's 0; reloadCustomConfig must then fill in
		// the bundled 369.
		assertEquals(0, Main.config_con.getInt("Hider - Item"));
		main.reloadCustomConfig();
		assertEquals(369, Main.config_con.getInt("Hider - Item"));
	}
}
