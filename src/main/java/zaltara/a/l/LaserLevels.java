package zaltara.a.l;

import zaltara.scoring.ScoreFormula;

/** How many lasers a coin balance unlocks. */
public class LaserLevels {

	/** Lasers 1 to 16; laser n costs ScoreFormula.calculateScore(n) coins. */
	public static int levelFor(int coins) {
		int level = 1;
		while (level < 16 && ScoreFormula.calculateScore(level + 1) <= coins)
			level++;
		return level;
	}
}
