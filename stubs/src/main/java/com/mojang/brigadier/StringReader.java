// Stand-in for Brigadier's StringReader: reads numbers and expected characters off a command string.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public int getCursor() {
        return cursor;
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || string.charAt(cursor) != c) {
            throw new CommandSyntaxException("Expected '" + c + "'", string, cursor);
        }
        ++cursor;
    }

    public float readFloat() throws CommandSyntaxException {
        // This also accepts '+', 'e' and 'E' inside a number, where Brigadier's reader stops.
        int start = cursor;
        while (canRead() && "0123456789.-+eE".indexOf(string.charAt(cursor)) >= 0) ++cursor;
        String number = string.substring(start, cursor);
        if (number.isEmpty()) throw new CommandSyntaxException("Expected float", string, start);
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid float '" + number + "'", string, start);
        }
    }
}
