package asteroids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * Les règles sur lesquelles reposent les tâches : leurs branches que les tests des tâches ne
 * prennent pas.
 */
class RulesTest extends AsteroTest {

	//Le minuteur ne teste les chocs de la fusée qu'après le premier appui sur Haut
	@Test
	void chocsApresHautSeulement() {
		AsteroMain jeu = jouer("alice");
		Asteroid a = jeu.getAsteroids().get(0);
		a.cancel(true);
		pause(50);
		a.setX(411 - a.getTaille() / 2);
		a.setY(374 - a.getTaille() / 2);
		pause(300);
		assertEquals(10, jeu.getVies());
		assertTrue(jeu.rocket.isVisible());
		touche(KeyEvent.VK_UP, true);
		attendre(() -> jeu.getVies() == 9);
		touche(KeyEvent.VK_UP, false);
		assertFalse(jeu.rocket.isVisible());
	}

	//S laisse une fusée visible où elle est ; pas de tir quand la fusée est cachée
	@Test
	void toucheSEtEspaceSelonLaFusee() {
		AsteroMain jeu = jouer("alice");
		double angle = jeu.rocket.getAngle();
		touche(KeyEvent.VK_LEFT, true);
		attendre(() -> jeu.rocket.getAngle() < angle);
		touche(KeyEvent.VK_LEFT, false);
		appuyer(KeyEvent.VK_S);
		assertTrue(jeu.rocket.getAngle() < angle);
		jeu.rocket.setVisible(false);
		appuyer(KeyEvent.VK_SPACE);
		assertTrue(lire(jeu.tirs::isEmpty));
	}

	//Le trou noir reste fermé tant que le martien n'est pas détruit
	@Test
	void trouFermeTantQueLeMartienVit() {
		AsteroMain jeu = jouer("alice");
		edt(() -> jeu.getAsteroids().forEach(a -> a.setVisible(false)));
		attendre(() -> lire(jeu.getAsteroids()::isEmpty));
		pause(300);
		assertFalse(jeu.trou.isActif());
	}

	//Un tir du martien scinde un rocher sans donner de points
	@Test
	void tirDuMartienSansPoints() {
		AsteroMain jeu = jouer("alice");
		Asteroid a = jeu.getAsteroids().get(0);
		assertEquals(1, toucher(a, "martien"));
		assertFalse(a.isVisible());
		assertEquals(0, jeu.getScore());
	}
}
