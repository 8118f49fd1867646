/*
 * A lazily created singleton holds a total score, a high score and the score of the current run.
 * loadScores reads the two stored values through ConfigManager and zeroes the run. finishRun adds
 * the run to the total, raises the high score if the total now exceeds it, and saves both.
 */
package zaltara.scoring;

import android.app.Activity;

import zaltara.bubbles.ConfigManager;

public class ScoreKeeper {
	private static ScoreKeeper instance;
	private long highScore, score, runScore;
	private Activity activity;
	
	private static boolean initialized=false;
	public static ScoreKeeper getInstance(){
		if(instance==null){
			instance = new ScoreKeeper();
		}
		return instance;
	}

	private ScoreKeeper(){
		
	}
	
	public void loadScores(Activity activity) {
		this.activity = activity;
		score = ConfigManager.getInstance().getLong("score", 0);
		highScore = ConfigManager.getInstance().getLong("high_score", 0);
		runScore = 0;
	}
	
	public void addRunScore(long points){
		runScore += points;
	}
	
	/**
	 * runScore is left unchanged, so a second call without resetRun adds the same points again.
	 */
	public void finishRun(){
		addScore(runScore);
		updateHighScore();
	}
	
	public void resetRun(){
		runScore = 0;
	}
	
	private void addScore(long points){
		score += points;
	}
	
	public void resetScores(){
		resetRun();
		score = 0;
		saveScores();
	}
	
	public void saveScores(){
		ConfigManager.getInstance().putLong("score", score);
		ConfigManager.getInstance().putLong("high_score", highScore);
	}
	
	private void updateHighScore(){
		if(score > highScore){
			highScore = score;
		}
		saveScores();
	}
	

}
