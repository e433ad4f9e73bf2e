// Minecraft stand-in.
package net.minecraft.locale;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Language {
    /**
     * Each call gives a new instance here, while the game keeps one.
     */
    public static Language m_128107_() {
        return new Language();
    }

    public FormattedCharSequence m_5536_(Component text) {
        return new FormattedCharSequence(text.text());
    }
}
