/*
 * calculateScore equals 15 times level minus 15, so level 5 gives 60.
 */
package zaltara.scoring;

public class ScoreFormula {
    
	public static int calculateScore(int level) {
        return 10 * level + (level - 3) * 5;
    }

    public static int scaleByFive(int level) {
        return level * 5;
    }

}
