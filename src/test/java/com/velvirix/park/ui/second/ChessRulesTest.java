/*
 * Checks ChessRules move legality piece by piece on the start position and on small hand-built
 * positions, then checks check and mate detection. Each position comes from at() and each answer
 * string from moves(), one sign per move in input order.
 */
package com.velvirix.park.ui.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Move rules. Pieces are placed as "N75" (kind, row, column); moves are "7554" (from, to) and
 * come back as + legal, - refused.
 */
public class ChessRulesTest {
    private static final ChessRules START = ChessRules.start(true, 0);

    /**
     * Reads the two digits at i as row and column and gives row * 9 + column; for example "75"
     * gives 7 * 9 + 5 = 68.
     */
    private static int sq(String s, int i) {
        return (s.charAt(i) - '0') * 9 + s.charAt(i + 1) - '0';
    }

    /**
     * Places each piece by its first char on the square named by its next two digits, and passes
     * red as the side-to-move flag. A later piece on the same square replaces an earlier one.
     */
    private static ChessRules at(boolean red, String... pieces) {
        char[] b = ".".repeat(90).toCharArray();
        for (String p : pieces) {
            b[sq(p, 1)] = p.charAt(0);
        }
        return new ChessRules(new String(b), red);
    }

    private static String moves(ChessRules g, String moves) {
        String r = "";
        for (String m : moves.split(" ")) {
            r += g.legal(sq(m, 0), sq(m, 2)) ? "+" : "-";
        }
        return r;
    }

    @Test
    public void horseLeg() {
        assertEquals("+--", moves(START, "9172 9183 9171"));
        assertEquals("--+", moves(at(true, "K84", "k03", "N75", "P65"), "7554 7556 7563"));
    }

    @Test
    public void elephantEyeAndRiver() {
        assertEquals("++-", moves(START, "9270 9274 9282"));
        assertEquals("--+-", moves(at(true, "K84", "k03", "B56", "P65"), "5634 5638 5678 5674"));
        assertEquals("-+", moves(at(false, "K84", "k03", "b42"), "4260 4220"));
    }

    @Test
    public void palace() {
        assertEquals("--+--+-", moves(at(true, "K73", "k05", "A75"), "7363 7372 7383 7384 7566 7584 7585"));
        assertEquals("-+", moves(at(false, "K83", "k05", "a24"), "2433 2415"));
    }

    @Test
    public void cannonScreen() {
        assertEquals("+-++-", moves(START, "7101 7121 7174 7141 7111"));
    }

    @Test
    public void soldierBeforeAndAfterRiver() {
        assertEquals("+--", moves(START, "6050 6061 6070"));
        assertEquals("++-", moves(at(true, "K84", "k03", "P40"), "4041 4030 4050"));
        assertEquals("-++-", moves(at(false, "K84", "k03", "p40", "p58"), "4041 4050 5857 5848"));
    }

    @Test
    public void kingsNeverFaceOnOpenFile() {
        // The rook on (5, 4) is the only piece between the kings on file 4. Leaving the file is
        // refused, while moving along it or stepping the king to file 3 is allowed.
        assertEquals("-++", moves(at(true, "K84", "k04", "R54"), "5450 5464 8483"));
        assertEquals("-+", moves(at(true, "K83", "k04"), "8384 8373"));
    }

    @Test
    public void noMoveLeavesOwnKingInCheck() {
        assertEquals("-+", moves(at(true, "K84", "k03", "N74", "r04"), "7453 8485"));
        ChessRules checked = at(true, "K84", "k03", "r14", "R60");
        assertTrue(checked.inCheck(true));
        assertEquals("-++", moves(checked, "6061 6064 8485"));
    }

    @Test
    public void sideWithoutLegalMoveLoses() {
        ChessRules g = at(true, "K83", "k04", "R10", "R28");
        assertTrue(g.move(26, 8));
        assertTrue(g.inCheck(false));
        assertFalse(g.hasMoves());
        // Black is to move and is not in check. The rook on (1, 4) covers row 1 and square (0, 4),
        // and (0, 5) would face red's king on the open file 5, so black has no move.
        ChessRules stalemate = at(false, "K85", "k03", "R14");
        assertFalse(stalemate.inCheck(false) || stalemate.hasMoves());
        assertTrue(START.hasMoves());
    }
}
