package com.velvirix.park.ui.second;

/**
 * Chinese chess rules. Squares 0..89 go row by row from black's back row (row 0) to red's (row
 * 9); upper case is red, lower case black, '.' empty: K king, A advisor, B elephant, N horse,
 * R chariot, C cannon, P soldier.
 */
public final class ChessRules {
    static final String START = "rnbakabnr" + "........." + ".c.....c." + "p.p.p.p.p" + "........."
            + "........." + "P.P.P.P.P" + ".C.....C." + "........." + "RNBAKABNR";
    /** Back-row columns the first mover gives up, by rangzi_array index. */
    private static final String[] GIVEN = {"", "1", "17", "0", "08", "01"};

    public final char[] board;
    public boolean redToMove;

    public ChessRules(String position, boolean redToMove) {
        board = position.toCharArray();
        this.redToMove = redToMove;
    }

    /** The starting position without the pieces the side moving first gives up. */
    public static ChessRules start(boolean redFirst, int given) {
        ChessRules game = new ChessRules(START, redFirst);
        for (char col : GIVEN[given].toCharArray()) {
            game.board[(redFirst ? 81 : 0) + col - '0'] = '.';
        }
        return game;
    }

    static boolean red(char piece) {
        return piece >= 'A' && piece <= 'Z';
    }

    private static boolean palace(int row, int col, boolean red) {
        return col >= 3 && col <= 5 && (red ? row >= 7 : row <= 2);
    }

    /** Pieces strictly between two squares of one row or column. */
    private int between(int a, int b) {
        int step = a / 9 == b / 9 ? 1 : 9, n = 0;
        for (int i = Math.min(a, b) + step; i < Math.max(a, b); i += step) {
            if (board[i] != '.') {
                n++;
            }
        }
        return n;
    }

    /** Whether the piece on a may go to b by its own rule, checks aside. */
    private boolean reach(int a, int b) {
        char p = board[a], q = board[b];
        boolean red = red(p);
        if (a == b || q != '.' && red(q) == red) {
            return false;
        }
        int dr = b / 9 - a / 9, dc = b % 9 - a % 9, ar = Math.abs(dr), ac = Math.abs(dc);
        switch (Character.toUpperCase(p)) {
            case 'K':
                return ar + ac == 1 && palace(b / 9, b % 9, red);
            case 'A':
                return ar == 1 && ac == 1 && palace(b / 9, b % 9, red);
            case 'B':
                return ar == 2 && ac == 2 && board[(a + b) / 2] == '.' && (red ? b / 9 >= 5 : b / 9 <= 4);
            case 'N':
                return ar * ac == 2 && board[ar == 2 ? a + dr / 2 * 9 : a + dc / 2] == '.';
            case 'R':
                return (dr == 0 || dc == 0) && between(a, b) == 0;
            case 'C':
                return (dr == 0 || dc == 0) && between(a, b) == (q == '.' ? 0 : 1);
            default:
                return dc == 0 && dr == (red ? -1 : 1)
                        || dr == 0 && ac == 1 && (red ? a / 9 <= 4 : a / 9 >= 5);
        }
    }

    /** Whether a side's king is attacked or faces the other king on an open file. */
    public boolean inCheck(boolean red) {
        String s = new String(board);
        int king = s.indexOf(red ? 'K' : 'k'), other = s.indexOf(red ? 'k' : 'K');
        if (king % 9 == other % 9 && between(king, other) == 0) {
            return true;
        }
        for (int i = 0; i < 90; i++) {
            if (board[i] != '.' && red(board[i]) != red && reach(i, king)) {
                return true;
            }
        }
        return false;
    }

    /** A move of the side to move that leaves its own king safe. */
    public boolean legal(int a, int b) {
        char p = board[a], q = board[b];
        if (p == '.' || red(p) != redToMove || !reach(a, b)) {
            return false;
        }
        board[b] = p;
        board[a] = '.';
        boolean safe = !inCheck(redToMove);
        board[a] = p;
        board[b] = q;
        return safe;
    }

    /** Makes the move if it is legal and passes the turn. */
    public boolean move(int a, int b) {
        if (!legal(a, b)) {
            return false;
        }
        board[b] = board[a];
        board[a] = '.';
        redToMove = !redToMove;
        return true;
    }

    public boolean hasMoves() {
        for (int a = 0; a < 90; a++) {
            for (int b = 0; b < 90; b++) {
                if (legal(a, b)) {
                    return true;
                }
            }
        }
        return false;
    }
}
