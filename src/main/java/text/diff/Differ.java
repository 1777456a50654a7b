/*
 * Builds an edit script that aligns two char arrays, treating characters in an ignore set
 * specially. diff walks both arrays in step. Each pair of non-ignored characters becomes op 0, an
 * ignored character on one side alone becomes a one-sided op, and where both sides sit on runs of
 * ignored characters, diffRange aligns the two runs with an edit-distance table. Each char of a is
 * consumed by exactly one 0 or 2, and each char of b by exactly one 0 or 1.
 */
package text.diff;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Differ {
    /**
     * Appends ops that align a[a_start, a_end) with b[b_start, b_end); diff calls it only for two
     * runs of ignored characters.
     */
    private static void diffRange(List<Integer> script, char[] a, char[] b, int a_start, int a_end, int b_start, int b_end) {
        int a_range = a_end - a_start;
        int b_range = b_end - b_start;
        int max_range = Math.max(a_range, b_range);

        if(a_range==b_range) { //optimize the case when ranges are equals
            addOps(script, max_range, 0);
            return;
        }

        // Initialize the d matrix
        int[][] d = new int[a_range+1][b_range+1];
        // Row and column zero hold the cost of matching a prefix against nothing: i removals or j
        // additions.
        for (int i = 0; i < d.length; i++)
            d[i][0] = i;

        for (int j = 0; j < d[0].length; j++)
            d[0][j] = j;

        // Check all entries of the d matrix
        for (int j = 1; j < d[0].length; j++) {
            for (int i = 1; i < d.length; i++) {
                // d[i][j] is the edit distance between the first i chars of the a-run and the
                // first j chars of the b-run.
                int substitutionCost = a[i + a_start - 1] == b[j + b_start - 1] ? 0 : 1;
                d[i][j] = min3(d[i - 1][j] + 1, d[i][j-1] + 1, d[i-1][j-1] + substitutionCost);
            }
        }

        List<Integer> mutable = new ArrayList<>(max_range*2);
        // Walks back from the bottom-right cell, collecting ops in reverse order. On ties a
        // diagonal step (0) wins, and a step in a (2) beats a step in b (1).
        for(int i = a_range, j=b_range; i>0 || j>0;) {
            // The a-run is used up, so the rest of the b-run becomes 1s.
            if(i<=0) {
                mutable.add(1);
                j--;
            }
            else if(j <=0) {
                mutable.add(2);
                i--;
                continue;
            }
            else {
                int del = d[i][j-1];
                int ins = d[i-1][j];
                int sub = d[i-1][j-1];
                if(del<ins && del<sub) {
                    mutable.add(1);
                    j--;
                    continue;
                }
                else if(ins<sub) {
                    mutable.add(2);
                    i--;
                    continue;
                }

                mutable.add(0);
                i--;
                j--;
            }
        }
        // Reverses the backtracked ops into forward order before appending them.
        for(int i=mutable.size()-1 ; i>=0 ; i--)
            script.add(mutable.get(i));
    }

    // Edit script ops: 0 = keep/substitute, 1 = take a char from b only, 2 = take a char from a only
    public static int[] diff(char[] a, char[] b, Set<Character> ignores) {
        List<Integer> mutable = new ArrayList<>();
        for(int i=0, j=0;;) {
            boolean aEnd = (i==a.length);
            boolean bEnd = (j==b.length);
            if(aEnd && bEnd) {
                break;
            }
            else if(aEnd) {
                // Once one array ends, every remaining char of the other becomes a one-sided op.
                addOps(mutable, b.length - j, 1);
                break;
            }
            else if(bEnd) {
                addOps(mutable, a.length - i, 2);
                break;
            }

            boolean ignoreA = ignores.contains(a[i]);
            boolean ignoreB = ignores.contains(b[j]);
            // Example with ignores {'_'}, a="x__y" and b="x_y": the pair x,x gives 0. The runs
            // "__" and "_" go to diffRange, which backtracks 2 then 0 and appends [0,2]. The pair
            // y,y gives 0, so the script is [0,0,2,0].
            if(ignoreA && ignoreB) {
                // Each run starts at the current ignored char and ends at the first non-ignored
                // index, or at the array length.
                int a_end = skipIgnored(a, i+1, ignores);
                int b_end = skipIgnored(b, j+1, ignores);
                diffRange(mutable, a, b, i, a_end, j, b_end);
                i = a_end;
                j = b_end;
                continue;
            }
            else if(ignoreB) {
                // Only b is on an ignored char: it is consumed alone while i stays put, and j
                // advances at the shared increment below.
                mutable.add(1);
            }
            else if(ignoreA) {
                mutable.add(2);
                i++;
                continue;
            }
            else {
                // Two non-ignored chars are paired as op 0 even when they differ; no better
                // alignment is searched for.
                mutable.add(0);
                i++;
            }
            j++;
        }

        int[] script = new int[mutable.size()];
        for(int i=0 ; i<mutable.size() ; i++)
            script[i] = mutable.get(i);
        return script;
    }

    private static void addOps(List<Integer> script, int n, int op) {
        for(int i=0 ; i<n ; i++)
            script.add(op);
    }

    /**
     * Returns the index of the first non-ignored char at or after start, or a.length when none is
     * left.
     */
    private static int skipIgnored(char[] a, int start, Set<Character> ignores) {
        for(int i=start ; i<a.length ; i++) {
            if(!ignores.contains(a[i]))
                return i;
        }
        return a.length;
    }

    private static int min3(int a, int b, int c) {
        return Math.min(a, Math.min(b, c));
    }
}
