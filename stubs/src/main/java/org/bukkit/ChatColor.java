// Stand-in for Bukkit's API.
package org.bukkit;

public enum ChatColor {
    /**
     * Only two of Bukkit's colours exist here.
     */
    RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code){ this.code = code; }

    @Override
    public String toString(){ return "\u00a7" + code; }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
        return textToTranslate.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
