/*
 * Draws a Chinese chess game held in a ChessRules object and turns touches into moves on it.
 * onDraw paints the grid, the river, the palaces, the pieces and the legal targets of the selected
 * piece from game.board. onTouchEvent maps a released touch to a square index for tap. The owning
 * screen must set game before the view draws and onMove before any move.
 */
package com.velvirix.park.ui.second;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Board of 9x10 points, one cell per point. A tap selects a piece of the side to move; a second
 * tap on a legal target moves it and runs onMove. Style 0 draws light pieces with coloured
 * characters, style 1 coloured discs with white characters.
 */
public class ChessBoardView extends View {
    private static final String KINDS = "KABNRCPkabnrcp", NAMES = "帅仕相马车炮兵将士象马车炮卒";

    ChessRules game;
    int style;
    int selected = -1;
    Runnable onMove;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChessBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        // The board has nine columns and ten rows of square cells. For example, a 900 px width
        // gives a 1000 px height and 100 px cells.
        setMeasuredDimension(width, width * 10 / 9);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = getWidth() / 9f, h = s / 2;
        canvas.drawColor(0xFFEBC67E);
        paint.setColor(0xFF5A3A1A);
        paint.setStrokeWidth(2);
        for (int i = 0; i < 10; i++) {
            canvas.drawLine(h, h + i * s, h + 8 * s, h + i * s, paint);
        }
        for (int c = 0; c < 9; c++) {
            boolean edge = c == 0 || c == 8;
            // Edge columns run the full board. Inner columns stop at row 4 and start again at row
            // 5 on the next line, which leaves the river open.
            canvas.drawLine(h + c * s, h, h + c * s, h + (edge ? 9 : 4) * s, paint);
            canvas.drawLine(h + c * s, h + 5 * s, h + c * s, h + 9 * s, paint);
        }
        for (int r = 0; r < 9; r += 7) {
            canvas.drawLine(h + 3 * s, h + r * s, h + 5 * s, h + (r + 2) * s, paint);
            canvas.drawLine(h + 5 * s, h + r * s, h + 3 * s, h + (r + 2) * s, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(s * 0.55f);
        canvas.drawText("楚 河", h + 2 * s, 5 * s + s * 0.2f, paint);
        canvas.drawText("汉 界", h + 6 * s, 5 * s + s * 0.2f, paint);
        for (int i = 0; i < 90; i++) {
            char p = game.board[i];
            float x = h + i % 9 * s, y = h + i / 9 * s;
            if (p != '.') {
                int color = ChessRules.red(p) ? 0xFFC8102E : 0xFF1E1E1E;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(style == 1 ? color : 0xFFFFF3D6);
                canvas.drawCircle(x, y, s * 0.45f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(i == selected ? 6 : 3);
                paint.setColor(i == selected ? 0xFF1E88E5 : color);
                canvas.drawCircle(x, y, s * 0.45f, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(style == 1 ? 0xFFFFFFFF : color);
                canvas.drawText(NAMES, KINDS.indexOf(p), KINDS.indexOf(p) + 1, x, y + s * 0.2f, paint);
            }
            if (selected >= 0 && game.legal(selected, i)) {
                paint.setColor(0xFF1E88E5);
                // A legal target shows as a small dot on an empty point, or as a ring around a
                // piece that can be taken.
                paint.setStyle(p == '.' ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(x, y, p == '.' ? s * 0.12f : s * 0.45f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Both axes divide by the cell size getWidth() / 9 because the cells are square. For
            // example, a release at (250, 730) on a 900 px board is column 2, row 7, which is
            // square 65.
            int col = (int) (event.getX() * 9 / getWidth()), row = (int) (event.getY() * 9 / getWidth());
            if (col < 9 && row < 10) {
                tap(row * 9 + col);
            }
        }
        return true;
    }

    private void tap(int square) {
        // A tap on a legal target of the selected piece moves it. Another tap on a piece of the
        // side to move selects that piece instead. Any other tap keeps the current selection.
        if (selected >= 0 && game.move(selected, square)) {
            selected = -1;
            onMove.run();
        } else if (game.board[square] != '.' && ChessRules.red(game.board[square]) == game.redToMove) {
            selected = square;
        }
        invalidate();
    }
}
