package ro.callevo.bus.domain

import java.util.Comparator

import ro.callevo.bus.model.Line

/**
 * Natural order for line IDs: digit runs compare by numeric value, so "9" sorts before "12". A
 * null line or ID sorts last.
 */
class LineComparator : Comparator<Line> {
    override fun compare(o1: Line?, o2: Line?): Int {
        val ax = o1?.id ?: return if (o2?.id == null) 0 else 1
        val ay = o2?.id ?: return -1


        var ix = 0
        var iy = 0

        while (true) {
            // only count the number of zeroes leading the last number compared
            var nzx = 0
            var nzy = 0

            // skip over leading spaces or zeros
            var cx: Char = charAt(ax, ix)
            var cy: Char = charAt(ay, iy)
            // Only the zeros directly before the next segment are counted. They are used to break
            // ties.
            while (Character.isSpaceChar(cx) || cx == '0') {
                if (cx == '0') {
                    nzx++
                } else {
                    // only count consecutive zeroes
                    nzx = 0
                }

                ix++
                cx = charAt(ax, ix)
            }
            while (Character.isSpaceChar(cy) || cy == '0') {
                if (cy == '0') {
                    nzy++
                } else {
                    // only count consecutive zeroes
                    nzy = 0
                }

                iy++
                cy = charAt(ay, iy)
            }


            // find and compare digits
            if (Character.isDigit(cx) && Character.isDigit(cy)) {
                val diff = compareRight(ax.substring(ix), ay.substring(iy))
                if (diff != 0) {
                    return diff
                }
            }

            // Leading zeros break a tie: "07" vs "7" gives 1 - 0 = 1, so "07" sorts after "7".
            if (cx == 0.toChar() && cy == 0.toChar()) {
                // The strings compare the same.  Perhaps the caller
                // will want to call strcmp to break the tie.
                return nzx - nzy
            }

            // garbage characters
            if (cx < cy) {
                // Other characters compare by UTF-16 code, so the order is case-sensitive and "B"
                // sorts before "a".
                return -1
            } else if (cx > cy) {
                return 1
            }

            ix++
            iy++
        }
    }

    /**
     * Past the end this yields NUL, which ends both loops: NUL is neither a space, a zero nor a
     * digit.
     */
    private fun charAt(s: String, i: Int) = if (i >= s.length) 0.toChar() else s[i]

    /** Compares the leading digit runs of two strings: the longer run is greater, otherwise the first differing digit decides. */
    private fun compareRight(a: String, b: String): Int {
        var bias = 0
        var ia = 0
        var ib = 0

        // The longer run of consecutive digits wins.  If both runs have the
        // same length, the first differing digit sets the result.
        while (true) {
            val ca = charAt(a, ia)
            val cb = charAt(b, ib)
            if (!Character.isDigit(ca) && !Character.isDigit(cb)) {
                return bias
            } else if (!Character.isDigit(ca)) {
                return -1
            } else if (!Character.isDigit(cb)) {
                // A longer run wins whatever the bias. For "12" vs "9", the first digits set bias
                // to -1, but 1 is returned once "9" ends.
                return 1
            } else {
                if (ca < cb) {
                    if (bias == 0) {
                        bias = -1
                    }
                } else if (ca > cb) {
                    if (bias == 0) {
                        bias = 1
                    }
                } else if (ca == 0.toChar() && cb == 0.toChar()) {
                    // both strings ended
                    return bias
                }


                ia++
                ib++
            }
        }
    }
}
