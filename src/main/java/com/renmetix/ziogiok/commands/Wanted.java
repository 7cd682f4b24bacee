/*
 * Handles a /wanted chat command for players, keeping an in-memory list of names that can be
 * added, removed, checked or shown five per page. onCommand first checks that the sender is a
 * player, then checks the argument count and the subcommand word, and allows add and remove only
 * with the jailstick.use permission. The chosen subcommand then runs against the shared list. The
 * list lives only in this executor instance, so a new instance starts with it empty.
 */
package com.renmetix.ziogiok.commands;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Wanted implements CommandExecutor {

    /**
     * Names are stored exactly as typed, so lookups are case-sensitive and "Steve" and "steve" are
     * separate entries; insertion order sets display order.
     */
    ArrayList<String> wanted = new ArrayList<>();


    /**
     * Returns whether s parses as a base-10 int; text outside the int range, such as "3000000000",
     * also throws NumberFormatException and gives false.
     */
    public static boolean isInt(String s)
    {
        try
        {
            Integer.parseInt(s);
            return true;
        } catch(NumberFormatException er)
        {
            return false;
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player){
            Player player = (Player) sender;
            // Only one or two arguments are accepted; zero or three or more get the generic usage
            // message at the end.
            if(args.length <= 2 && args.length != 0) {
                // Any first word other than the four subcommands gets the generic usage reply; the
                // args.length <= 2 terms always hold at this point.
                if((args[0].equalsIgnoreCase("add") && args.length <= 2) || (args[0].equalsIgnoreCase("remove") && args.length <= 2) || (args[0].equalsIgnoreCase("check") && args.length <= 2) || (args[0].equalsIgnoreCase("list") && args.length <= 2)) {
                    // Only add and remove need jailstick.use; check and list pass for any player,
                    // and a refused add or remove gets the policemen message.
                    if((args[0].equalsIgnoreCase("add") && args.length <= 2 && player.hasPermission("jailstick.use")) || (args[0].equalsIgnoreCase("remove") && args.length <= 2 && player.hasPermission("jailstick.use")) || (args[0].equalsIgnoreCase("check") && args.length <= 2) || (args[0].equalsIgnoreCase("list") && args.length <= 2)) {
                        // The subcommand blocks below are separate ifs, but args[0] can match only
                        // one word, so only one block acts.
                        if (args[0].equalsIgnoreCase("add") && args.length == 2) {
                            final String name = args[1];
                            // A duplicate add is refused with a message, so each name appears at
                            // most once.
                            if (!wanted.contains(name)) {
                                wanted.add(name);
                                player.sendMessage("§e"+name+" §asuccessfully added!");
                                return true;
                            } else {
                                player.sendMessage("§e"+name+" §cis already in wanted list!");
                            }
                        }else if (args[0].equalsIgnoreCase("add") && args.length == 1) {
                            player.sendMessage("§cIncorrect usage. §ePlease use: /wanted add (Player)");
                        }
                        if (args[0].equalsIgnoreCase("remove") && args.length == 2) {
                            final String name = args[1];
                            if (wanted.contains(name)) {
                                // remove(Object) drops the first equal entry, which is the only
                                // one because add refuses duplicates.
                                wanted.remove(name);
                                player.sendMessage("§e" + name + " §asuccessfully removed!");
                            } else {
                                player.sendMessage("§e" + name + " §cisn't in wanted list!");
                            }
                        }else if (args[0].equalsIgnoreCase("remove") && args.length == 1) {
                            player.sendMessage("§cIncorrect usage. §ePlease use: /wanted remove (Player)");
                        }
                        if (args[0].equalsIgnoreCase("check") && args.length == 2) {
                            final String name = args[1];
                            if (wanted.contains(name)) {
                                player.sendMessage("§e" + name + " §ais wanted at the moment!");
                                return true;
                            }else {
                                player.sendMessage("§e" + name + " §cisn't in wanted list!");
                            }
                        }else if (args[0].equalsIgnoreCase("check") && args.length == 1) {
                            player.sendMessage("§cIncorrect usage. §ePlease use: /wanted check (Player)");
                        }
                        if (args[0].equalsIgnoreCase("list") && args.length == 2) {
                            // A non-numeric page such as "two" only gets the usage hint.
                            if(isInt(args[1])){
                                if (!wanted.isEmpty()) {
                                    int page = Integer.parseInt(args[1]);
                                    // Page count is ceil(size / 5.0), so 12 names give 3 pages; 0,
                                    // negatives or pages past the last only report that count.
                                    if(page <= (int) Math.ceil(wanted.size() / 5.0) && page > 0){
                                        player.sendMessage("§c-------§e==§cWantedList§e==§c-------");
                                        // Page p covers indices 5p-5 up to 5p-1, capped at the
                                        // list size; with 12 names, page 2 shows 5 through 9 and
                                        // page 3 shows 10 and 11.
                                        for(int i = (page * 5) - 5; (i < (page * 5) && i < wanted.size()); i++) {
                                            player.sendMessage("§a- §e" + wanted.get(i) + " §a-");
                                        }
                                        player.sendMessage("§c-------§e==§cPage  §9" + page + "§e/§9" + (int) Math.ceil(wanted.size() / 5.0) + "§e==§c-------");
                                        return true;
                                    }else{
                                        player.sendMessage("§cCurrent list pages: §e " + (int) Math.ceil(wanted.size() / 5.0));
                                    }
                                } else {
                                    player.sendMessage("§aWanted list is empty!");
                                }
                            }else{
                                player.sendMessage("§cIncorrect usage. §ePlease use: /wanted list (Number)");
                            }
                        }
                        // A bare list has no page argument, so it shows page one in the same
                        // format as an explicit page.
                        if (args[0].equalsIgnoreCase("list") && args.length == 1) {
                            if (!wanted.isEmpty()) {
                                int page = 1;
                                player.sendMessage("§c-------§e==§cWantedList§e==§c-------");
                                for(int i = (page * 5) - 5; (i < (page * 5) && i < wanted.size()); i++) {
                                    player.sendMessage("§a- §e" + wanted.get(i) + " §a-");
                                }
                                player.sendMessage("§c-------§e==§cPage  §9" + page + "§e/§9" + (int) Math.ceil(wanted.size() / 5.0) + "§e==§c-------");
                            } else {
                                player.sendMessage("§aWanted list is empty!");
                            }
                        }
                    } else {
                        player.sendMessage("§cSorry. §e/wanted add:remove are riserved to Policemen!");
                        return true;
                    }
                } else {
                    player.sendMessage("§cIncorrect usage. §ePlease use: /wanted add:remove:check:list (args)");
                    return true;
                }

            }else{
                player.sendMessage("§cIncorrect usage. §ePlease use: /wanted add:remove:check:list (args)");
            }
        } else{
            // Non-player senders, such as the console, get only this reply.
            sender.sendMessage("§cYou must be a player to do this!");
        }
        // Every path returns true, so Bukkit never adds its own usage text; each error is reported
        // by the messages above.
        return true;
    }
}
