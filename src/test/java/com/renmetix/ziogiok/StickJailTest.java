/*
 * Drives the StickJail plug-in end to end through a StandinServer, typing console lines and
 * comparing the exact text printed, § colour codes included. start builds a fresh server in a
 * JUnit temporary folder before every test and loads the plug-in, so the enable message is already
 * in printed when a test begins. run clears printed, feeds its lines to the server one by one and
 * returns only what they printed. lines builds the expected output, count tallies repeated
 * messages, and config reads back the config.yml the plug-in saved.
 */
package com.renmetix.ziogiok;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.standin.StandinServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job typed on the stand-in server's console, with the plug-in loaded from its own
 * plugin.yml as the server loads any plug-in.
 */
class StickJailTest {
  /**
   * A shared arrest scene: Cop joins with both jailstick permissions and sets the jail at 10 70
   * 10, then hits Bob while holding a blaze rod; tests that need a jailed Bob run it first.
   */
  private static final String[] ARREST = {"join Cop jailstick.use jailstick.set", "move Cop 10 70 10",
      "Cop /sjailset", "join Bob", "give Cop BLAZE_ROD", "hit Cop Bob"};

  /**
   * JUnit makes a new empty folder for each test, so a config.yml saved in one test never reaches
   * another.
   */
  @TempDir
  File folder;
  /**
   * run resets this buffer, but the enable message written by start stays in it until the first
   * run.
   */
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private StandinServer server;

  @BeforeEach
  void start() throws Exception {
    // The UTF-8 encoding here matches the decoding in run and config, so § survives the round
    // trip.
    server = new StandinServer(folder, new PrintStream(printed, true, "UTF-8"));
    // The plug-in is loaded through the test class loader, which is where its plugin.yml and
    // config.yml resources are found.
    server.load(getClass().getClassLoader());
  }

  /** Runs the console lines and returns what they printed. */
  private String run(String... lines) throws Exception {
    // Resetting first makes the result hold only this call's output, not the enable message or
    // earlier runs.
    printed.reset();
    for (String line : lines) {
      server.run(line);
    }
    return printed.toString("UTF-8");
  }

  private static String lines(String... lines) {
    return String.join("\n", lines) + "\n";
  }

  private static int count(String text, String part) {
    // A limit of -1 keeps trailing empty pieces, so n occurrences always give n+1 pieces;
    // Pattern.quote makes [ and § literal. For example "a[B]b[B]" split on "[B]" gives "a", "b",
    // "" and a count of 2.
    return text.split(Pattern.quote(part), -1).length - 1;
  }

  private String config() throws Exception {
    return new String(Files.readAllBytes(new File(folder, "plugins/StickJail/config.yml").toPath()), "UTF-8");
  }

  @Test
  void enableAnnouncesAndWritesEveryDefault() throws Exception {
    // Nothing has been reset yet, so printed still holds exactly the enable line from start.
    assertEquals(lines("[console] StickJail v1.0 has been enabled!"), printed.toString("UTF-8"));
    // Comparing the whole file checks that every default, in this order, was written at enable
    // without any command.
    assertEquals(lines("stickj_x: 0", "stickj_y: 64", "stickj_z: 0", "stickjleaveloc_x: 0", "stickjleaveloc_y: 64",
        "stickjleaveloc_z: 0", "stickjtime: 5"), config());
  }

  @Test
  void sjailsetSavesTheJail() throws Exception {
    assertEquals(lines("[Cop] §aStickJail has been set!"), run("join Cop jailstick.set", "move Cop 1 2 3", "Cop /sjailset"));
    // Three joined lines must appear together and in this order, whatever else the file holds.
    assertTrue(config().contains(lines("stickj_x: 1", "stickj_y: 2", "stickj_z: 3")));
  }

  @Test
  void sjailleaveSavesTheReleasePlace() throws Exception {
    assertEquals(lines("[Cop] §aStickJail leave location has been set!"),
        run("join Cop jailstick.set", "move Cop 4 5 6", "Cop /sjailleave"));
    assertTrue(config().contains(lines("stickjleaveloc_x: 4", "stickjleaveloc_y: 5", "stickjleaveloc_z: 6")));
  }

  @Test
  void commandsRefuseWithoutPermission() throws Exception {
    String out = run("join Bob", "Bob /sjailset", "Bob /sjailleave", "Bob /jailstick", "Bob /duty");
    // Each of the four commands must refuse Bob once.
    assertEquals(4, count(out, "[Bob] §cInsufficient permissions!"));
  }

  @Test
  void commandsRefuseTheConsole() throws Exception {
    // Lines without a player name are typed as the console, so each of the four commands must
    // refuse it.
    assertEquals(4, count(run("/sjailset", "/sjailleave", "/duty", "/wanted list"), "You must be a player to do this!"));
  }

  @Test
  void jailstickTogglesArrest() throws Exception {
    assertEquals(lines("[Cop] §eBlazeRod arrest has been §cdisabled§e!", "[Cop] §eBlazeRod arrest has been §aenabled§e!"),
        run("join Cop jailstick.use", "Cop /jailstick", "Cop /jailstick"));
    // After reload the first /jailstick again reports disabled, so arrest is on again; Bob, who
    // holds no rod, deals an ordinary hit.
    assertTrue(run("join Bob", "reload", "Cop /jailstick", "hit Bob Cop")
        .endsWith(lines("[Cop] §eBlazeRod arrest has been §cdisabled§e!", "hit dealt")));
  }

  @Test
  void rodHitJailsThenFreesAtTheReleasePlaceSetMeanwhile() throws Exception {
    // The prisoner is teleported and hears the sound before both messages, and the hit itself is
    // cancelled.
    assertTrue(run(ARREST).endsWith(lines("[Bob] teleported to 10 70 10", "[Bob] hears ANVIL_LAND",
        "[Bob] §c§lYou have been arrested by §e§lCop§c§l!", "[Cop] §eYou have arrested §aBob§e!", "hit cancelled")));
    // The release place is moved during the sentence; 5999 units of wait print nothing about Bob,
    // and the next one frees him at 20 70 20. The 6000 in total are consistent with stickjtime 5
    // read as minutes at 20 ticks a second.
    assertFalse(run("move Cop 20 70 20", "Cop /sjailleave", "wait 5999").contains("Bob"));
    assertEquals(lines("[Bob] teleported to 20 70 20", "[Bob] hears ENDERMAN_TELEPORT", "[Bob] §a§lYou are free!"),
        run("wait 1"));
  }

  @Test
  void hitIsOrdinaryWithArrestOffNoRodOrNoPermission() throws Exception {
    String out = run("join Cop jailstick.use", "join Bob", "hit Cop Bob", "give Bob BLAZE_ROD", "hit Bob Cop",
        "give Cop BLAZE_ROD", "Cop /jailstick", "hit Cop Bob");
    // Three ordinary hits: Cop without a rod, Bob with a rod but no jailstick.use, and Cop with a
    // rod after /jailstick turned arrest off.
    assertEquals(3, count(out, "hit dealt"));
    assertFalse(out.contains("teleported"));
  }

  @Test
  void bypassTargetIsNotArrested() throws Exception {
    // Cop holds no blaze rod here, yet the hit is refused with the bypass message and cancelled.
    assertEquals(lines("[Cop] §ePlayer §aVip §ecan't be arrested!", "hit cancelled"),
        run("join Cop jailstick.use", "join Vip jailstick.bypass", "hit Cop Vip"));
  }

  @Test
  void rejoinServesTheFullSentenceAgain() throws Exception {
    run(ARREST);
    // Time spent offline does not count: 3000 before quitting plus 3000 after makes 6000, yet
    // nothing is printed.
    assertEquals("", run("wait 3000", "quit Bob", "wait 3000"));
    // On rejoin the full sentence starts again, so 5999 more pass silently and the release comes
    // with the next one.
    assertEquals(lines("[Bob] §cYou are still jailed! Time was resetted."), run("join Bob", "wait 5999"));
    assertTrue(run("wait 1").endsWith(lines("[Bob] §a§lYou are free!")));
  }

  @Test
  void dutyGivesTheKitThenTheSavedItemsBack() throws Exception {
    String enchants = " enchants={DURABILITY=3, PROTECTION_ENVIRONMENTAL=4}";
    // Duty replaces Cop's 3 bread with the uniform and the rod; the 16 bread in slot 1 come from
    // the kit, not from the saved items.
    assertEquals(lines("[Cop] §eDuty mode §aenabled§e!", "Cop at 0 64 0",
        "helmet: LEATHER_HELMET x1 name=§9Police Uniform Helmet colour=BLACK" + enchants,
        "chestplate: LEATHER_CHESTPLATE x1 name=§9Police Uniform Chestplate colour=BLUE" + enchants,
        "leggings: LEATHER_LEGGINGS x1 name=§9Police Uniform Leggings colour=BLUE" + enchants,
        "boots: LEATHER_BOOTS x1 name=§9Police Uniform Boots colour=BLACK" + enchants,
        "slot 0: BLAZE_ROD x1 name=§eArrest BlazeRod lore=[§7Criminal Arrest I, , §9Use /jailstick to enable or disable]"
            + " enchants={DAMAGE_ALL=1} flags=[HIDE_ENCHANTS]", "slot 1: BREAD x16"),
        run("join Cop jailstick.use", "give Cop BREAD 3", "Cop /duty", "inv Cop"));
    // The second /duty gives back exactly the saved 3 bread and leaves no armour.
    assertEquals(lines("[Cop] §eDuty mode §cdisabled§e!", "Cop at 0 64 0", "slot 0: BREAD x3"), run("Cop /duty", "inv Cop"));
  }

  @Test
  void dutyEndsThroughDeathAndQuitWithTheSavedItems() throws Exception {
    run("join Cop jailstick.use", "give Cop BREAD 3", "Cop /duty");
    // Dying on duty drops nothing, and respawning gives back the saved bread in place of the kit.
    assertEquals(lines("drops: []", "Cop at 0 64 0", "slot 0: BREAD x3"), run("die Cop", "respawn Cop", "inv Cop"));
    // Quitting on duty also gives the saved items back, as seen after rejoining.
    assertTrue(run("Cop /duty", "quit Cop", "join Cop jailstick.use", "inv Cop").endsWith(lines("Cop at 0 64 0", "slot 0: BREAD x3")));
    // Off duty, death drops the bread as usual, so the quit ended duty mode.
    assertEquals(lines("drops: [BREAD x3]"), run("die Cop"));
  }

  @Test
  void nineOneOneReachesThePolice() throws Exception {
    // Only Cop, who has jailstick.use, gets the call, with Bob's block position in brackets; the
    // assertion needs the space after the reason.
    assertEquals(lines("[Bob] §e§l[§c§l911§e§l]§9 You are calling Emergency services. Please state your emergency.",
        "[Cop] §e§l[§c§l911§e§l]§a Bob§f [§e5§f/§e6§f/§e7§f]§9 need help "),
        run("join Bob", "join Cop jailstick.use", "move Bob 5 6 7", "Bob /911 need help"));
  }

  @Test
  void nineOneOneNeedsAReasonAndWaitsOutTheCooldown() throws Exception {
    assertEquals(lines("[Bob] §cIncorrect usage.§e Use: /911 (reason)"), run("join Bob", "join Cop jailstick.use", "Bob /911"));
    // Bob's call without a reason started no cooldown, so the first fire reaches Cop; the next one
    // and the one 5999 later are refused.
    String out = run("Bob /911 fire", "Bob /911 fire", "wait 5999", "Bob /911 fire");
    assertEquals(2, count(out, "You have already called Emergency services in the last 5 minutes."));
    assertEquals(1, count(out, "[Cop]"));
    // One more unit ends the cooldown, and the call goes through again.
    assertTrue(run("wait 1", "Bob /911 fire").contains("[Cop]"));
  }

  @Test
  void wantedAddsChecksListsAndRemoves() throws Exception {
    assertEquals(lines("[Cop] §eX §asuccessfully added!", "[Bob] §eX §ais wanted at the moment!",
        "[Bob] §c-------§e==§cWantedList§e==§c-------", "[Bob] §a- §eX §a-", "[Bob] §c-------§e==§cPage  §91§e/§91§e==§c-------",
        "[Cop] §eX §asuccessfully removed!", "[Bob] §eX §cisn't in wanted list!"),
        run("join Cop jailstick.use", "join Bob", "Cop /wanted add X", "Bob /wanted check X", "Bob /wanted list",
            "Cop /wanted remove X", "Bob /wanted check X"));
  }

  @Test
  void wantedPagesHoldFiveNames() throws Exception {
    run("join Cop jailstick.use");
    // Twelve names at five a page make pages of 5, 5 and 2, so page 3 holds N10 and N11.
    for (int i = 0; i < 12; i++) {
      run("Cop /wanted add N" + i);
    }
    assertEquals(lines("[Cop] §c-------§e==§cWantedList§e==§c-------", "[Cop] §a- §eN10 §a-", "[Cop] §a- §eN11 §a-",
        "[Cop] §c-------§e==§cPage  §93§e/§93§e==§c-------"), run("Cop /wanted list 3"));
    // Pages 0 and 4 are out of range, and each is answered with the page count.
    assertEquals(2, count(run("Cop /wanted list 0", "Cop /wanted list 4"), "[Cop] §cCurrent list pages: §e 3"));
    assertEquals(lines("[Cop] §cIncorrect usage. §ePlease use: /wanted list (Number)"), run("Cop /wanted list abc"));
  }

  @Test
  void wantedRefusesEachWrongUse() throws Exception {
    // Bob lacks jailstick.use, so add is refused outright, while /wanted with no arguments gets
    // the general usage.
    assertEquals(lines("[Cop] §aWanted list is empty!", "[Cop] §eX §asuccessfully added!", "[Cop] §eX §cis already in wanted list!",
        "[Cop] §eY §cisn't in wanted list!", "[Cop] §cIncorrect usage. §ePlease use: /wanted add (Player)",
        "[Bob] §cSorry. §e/wanted add:remove are riserved to Policemen!",
        "[Bob] §cIncorrect usage. §ePlease use: /wanted add:remove:check:list (args)"),
        run("join Cop jailstick.use", "join Bob", "Cop /wanted list", "Cop /wanted add X", "Cop /wanted add X",
            "Cop /wanted remove Y", "Cop /wanted add", "Bob /wanted add Y", "Bob /wanted"));
  }
}
