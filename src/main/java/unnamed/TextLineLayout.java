/*
 * Lays out one line of animated text as a list of Glyph objects. setCharacterLists must be called
 * first: it builds the character lists and the set of allowed characters. setText then compares
 * the current characters with the new ones through an edit script and changes the glyph list in
 * place: kept glyphs stay, deleted ones are set to char 0 and new ones are inserted. draw paints
 * the glyphs from left to right, moving the canvas by each glyph's width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TextLineLayout {
    public final TextSettings settings;

    public final ArrayList<Glyph> glyphs = new ArrayList<>();

    public CharacterList[] characterLists;
    public Set<Character> allowedChars;

    public TextLineLayout(final TextSettings settings) {
        this.settings = settings;
    }

    public void setCharacterLists(String... characterLists) {
        this.characterLists = new CharacterList[characterLists.length];

        for (int i = 0; i < characterLists.length; i++) {
            this.characterLists[i] = new CharacterList(characterLists[i]);
        }

        // The union of all lists' characters, passed to the edit-script builder on each setText.
        allowedChars = new HashSet<>();
        for (int i = 0; i < characterLists.length; i++)
            allowedChars.addAll(this.characterLists[i].getChars());
    }

    public char[] getChars() {
        int glyphCount = glyphs.size();
        char[] chars = new char[glyphCount];
        for (int i = 0; i < glyphCount; i++)
            chars[i] = glyphs.get(i).getChar();
        return chars;
    }

    public float getWidth() {
        int glyphCount = glyphs.size();
        float width = 0;
        for (int i = 0; i < glyphCount; i++)
            width += glyphs.get(i).getWidth();
        return width;
    }

    public float getMaxWidth() {
        int glyphCount = glyphs.size();
        float width = 0;
        for (int i = 0; i < glyphCount; i++)
            width += glyphs.get(i).getMaxWidth();
        return width;
    }

    public void resetAll() {
        int glyphCount = glyphs.size();
        for (int i = 0; i < glyphCount; i++)
            glyphs.get(i).reset();
    }

    public CharacterList[] getCharacterLists() {
        return characterLists;
    }

    public void setText(char[] newChars) {
        if (characterLists == null)
            throw new IllegalStateException("Need to call #setCharacterLists first.");

        // Removes glyphs whose width is zero or less before the comparison. The index advances
        // only when a glyph is kept, because a removal shifts the next glyph into the same slot.
        for (int i = 0; i < glyphs.size(); )
            if (glyphs.get(i).getWidth() > 0) i++;
            else glyphs.remove(i);

        int[] result = EditScriptBuilder.computeEditScript(getChars(), newChars, allowedChars);

        int oldIndex = 0;
        int newIndex = 0;
        // Example with old text ab, new text ac and a script of 0,2,1: the keep step sets glyph 0
        // to a and moves both indexes to 1; the delete step clears glyph 1 to char 0 and moves
        // only oldIndex, to 2; the insert step adds a glyph at 2 and sets it to c. The cleared
        // glyph stays in the list until a later setText finds its width no longer positive.
        for (int i = 0; i < result.length; i++) {
            switch (result[i]) {
                // 保留当前字符
                case 0:
                    break;
                // 删除当前字符
                case 2:
                    glyphs.get(oldIndex).setChar((char) 0);
                    oldIndex++;
                    // continue skips the assignment below, so a delete advances oldIndex but not
                    // newIndex.
                    continue;
                // 插入新字符
                case 1:
                    // The new glyph goes in at oldIndex, and the shared assignment below sets its
                    // character.
                    glyphs.add(oldIndex, new Glyph(characterLists, settings));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown action: " + result[i]);
            }

            glyphs.get(oldIndex).setChar(newChars[newIndex]);

            oldIndex++;
            newIndex++;
        }
    }

    public void setSize(float size) {
        int size2 = glyphs.size();
        for (int j = 0; j < size2; j++)
            glyphs.get(j).setSize(size);
    }

    public void draw(Canvas canvas, Paint paint) {
        int size = glyphs.size();
        for (int i = 0; i < size; i++) {
            Glyph glyph = glyphs.get(i);
            glyph.draw(canvas, paint);
            // After the loop the canvas is moved right by the sum of the glyph widths; callers
            // that need the original position must save and restore the canvas around draw.
            canvas.translate(glyph.getWidth(), 0);
        }
    }

}
