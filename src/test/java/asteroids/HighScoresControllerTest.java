package asteroids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class HighScoresControllerTest {

	//Sans fichier, aucun score ; puis les 15 meilleurs, du plus haut au plus bas, relus du fichier
	@Test
	void quinzeMeilleursDuPlusHaut() {
		new File("score.txt").delete();
		HighScoresController h = new HighScoresController();
		assertTrue(h.getScores().isEmpty());
		for (int i = 1; i <= 16; i++) {
			h.addHighScore("j" + i, i * 100);
		}
		List<String> scores = new HighScoresController().getScores();
		assertEquals(15, scores.size());
		assertEquals("j16        1600", scores.get(0));
		assertEquals("j9        900", scores.get(7));
		assertEquals("j2        200", scores.get(14));
		new File("score.txt").delete();
	}
}
