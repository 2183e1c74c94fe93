package asteroids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

/**
 * Un test par tâche de shared/jobs.md, à travers le programme tel que AsteroVue.main l'assemble.
 */
class JobsTest extends AsteroTest {

	//1. La fenêtre "Depart" s'ouvre sur le menu
	@Test
	void depart() {
		assertEquals("Depart", vue.getTitle());
		assertSame(vue.menu, contenu());
		assertEquals(1, trouver(vue.menu, JTextField.class).size());
		String[] noms = {"jouer", "meilleursScores", "aide", "quitter"};
		assertEquals(4, trouver(vue.menu, BouttonPerso.class).size());
		for (int i = 0; i < 4; i++) {
			verifierSurvol(bouton(i), noms[i]);
		}
	}

	//2. Jouer : pseudo vide refusé, sinon le niveau 1
	@Test
	void jouer() {
		cliquer(bouton(0));
		assertEquals("Veuillez saisir votre nom!", repondre(0));
		assertSame(vue.menu, contenu());

		AsteroMain jeu = jouer("alice");
		assertEquals("jeu", champ(jeu, "mode"));
		assertEquals(9, jeu.stars.size());
		assertEquals(4, jeu.getAsteroids().size());
		assertTrue(jeu.martian.isVisible());
		assertFalse(jeu.martian.isActif());
		assertFalse(jeu.trou.isActif());
		assertEquals(400.0, jeu.rocket.getX());
		assertEquals(350.0, jeu.rocket.getY());
		assertEquals(0, jeu.getScore());
		assertEquals(10, jeu.getVies());
		assertEquals(1, jeu.getNiveau());
		assertTrue(((Timer) champ(jeu, "timer")).isRunning());
	}

	//3. Voler : Haut, Bas, Gauche, Droite, dérive, ralentissement et bords
	@Test
	void voler() {
		AsteroMain jeu = jouer("alice");
		Fusee f = jeu.rocket;
		Asteroid a = jeu.getAsteroids().get(0);
		double ax = a.getX(), sx = (double) champ(jeu.stars.get(0), "x");

		double angle = f.getAngle();
		touche(KeyEvent.VK_LEFT, true);
		attendre(() -> f.getAngle() < angle - 0.5);
		touche(KeyEvent.VK_LEFT, false);
		touche(KeyEvent.VK_RIGHT, true);
		attendre(() -> f.getAngle() > angle);
		touche(KeyEvent.VK_RIGHT, false);
		f.setAngle(angle);

		assertFalse(jeu.isGo());
		touche(KeyEvent.VK_UP, true);
		attendre(() -> f.getVitesse() > 5);
		assertTrue(jeu.isGo());
		// vers le haut depuis y = 350 : un y plus grand veut dire qu'elle est passée par le bord
		attendre(() -> f.getY() > 400);
		touche(KeyEvent.VK_UP, false);

		double v = f.getVitesse(), y = f.getY();
		pause(200);
		assertTrue(f.getVitesse() < v);
		assertTrue(f.getY() != y);
		long debut = System.currentTimeMillis();
		touche(KeyEvent.VK_DOWN, true);
		attendre(() -> f.getVitesse() <= 0.2);
		// seule, elle mettrait plus de 3 s à s'arrêter
		assertTrue(System.currentTimeMillis() - debut < 1500);
		touche(KeyEvent.VK_DOWN, false);

		attendre(() -> a.getX() != ax && (double) champ(jeu.stars.get(0), "x") != sx);
		a.cancel(true);
		pause(50);
		a.setX(jeu.getFrameWidth() - 1);
		a.setAngle(0);
		a.deplacer();
		assertEquals(0.0, a.getX());
	}

	//4. Tirer : du nez de la fusée, 6 au plus, 60 cycles ; un rocher se scinde, une moitié disparaît
	@Test
	void tirer() {
		AsteroMain jeu = jouer("alice");
		appuyer(KeyEvent.VK_SPACE);
		Tir t = lire(() -> jeu.tirs.get(0));
		assertEquals("fusee", t.getQui());
		assertEquals(402.0, t.getX(), 1);
		assertTrue(t.getY() <= 333);
		edt(() -> {
			for (int i = 0; i < 7; i++) {
				jeu.keyPressed(new KeyEvent(vue, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
			}
		});
		assertEquals(6, (int) lire(() -> jeu.tirs.size()));
		pause(300);
		assertTrue(t.isVisible());
		attendre(() -> lire(jeu.tirs::isEmpty));

		Asteroid entier = jeu.getAsteroids().get(0);
		assertEquals(1, toucher(entier, "fusee"));
		assertFalse(entier.isVisible());
		assertEquals(25, jeu.getScore());
		List<Asteroid> moities = lire(() -> jeu.getAsteroids().stream()
				.filter(x -> x.isVisible() && x.getAstDemi1() == null).collect(Collectors.toList()));
		assertEquals(List.of(entier.getTailleDemi1(), entier.getTailleDemi2()),
				moities.stream().map(Asteroid::getTaille).collect(Collectors.toList()));

		int rochers = lire(() -> jeu.getAsteroids().size());
		assertEquals(1, toucher(moities.get(0), "fusee"));
		assertFalse(moities.get(0).isVisible());
		assertEquals(75, jeu.getScore());
		assertTrue(lire(() -> jeu.getAsteroids().size()) <= rochers);
	}

	//5. Perdre une vie : rocher, martien, tir du martien ; S remet la fusée
	@Test
	void perdreUneVie() {
		AsteroMain jeu = jouer("alice");
		// la fusée est immobile au centre ; son centre est à (11, 24) de son coin
		double cx = 411, cy = 374;
		Asteroid a = jeu.getAsteroids().get(0);
		a.cancel(true);
		pause(50);
		a.setX(cx - a.getTaille() / 2);
		a.setY(cy - a.getTaille() / 2);
		perdre(jeu, () -> jeu.rocket.tester_collision_asteroids(), 9);
		// le martien attend encore : sa tache dort
		jeu.martian.setX(cx - 40);
		jeu.martian.setY(cy - 38);
		perdre(jeu, () -> jeu.rocket.tester_collision_martian(), 8);
		perdre(jeu, () -> tirEn(cx, cy, "martien").tester_collision_Fusee(), 7);
	}

	private void perdre(AsteroMain jeu, Runnable choc, int vies) {
		int explosions = lire(() -> {
			int avant = jeu.explosions.size();
			choc.run();
			return jeu.explosions.size() - avant;
		});
		assertEquals(1, explosions);
		assertFalse(jeu.rocket.isVisible());
		assertEquals(vies, jeu.getVies());
		appuyer(KeyEvent.VK_S);
		assertTrue(jeu.rocket.isVisible());
		assertEquals(400.0, jeu.rocket.getX());
		assertEquals(350.0, jeu.rocket.getY());
	}

	//6. Le martien arrive, tire tous les 70 cycles, est endommagé puis détruit
	@Test
	void martien() {
		AsteroMain jeu = jouer("alice");
		Martian m = jeu.martian;
		Compteur tirs = new Compteur();
		m.sonTir = tirs;
		assertNull(m.son);
		attendre(AsteroTest::reveillerMartien);
		attendre(m::isActif);
		assertNotNull(m.son);
		attendre(() -> tirs.joues == 1);
		long premier = System.currentTimeMillis();
		double x = m.getX();
		attendre(() -> m.getX() != x);
		attendre(() -> tirs.joues == 2);
		// 70 cycles de 20 ms au moins
		assertTrue(System.currentTimeMillis() - premier >= 1300);

		Compteur son = new Compteur();
		m.son = son;
		edt(() -> tirEn(m.getX() + 38, m.getY() + 38, "fusee").tester_collision_Martian());
		assertTrue(m.isAccidente());
		assertTrue(m.isVisible());
		assertEquals(50, jeu.getScore());
		attendre(() -> champ(m, "affiche") == image("image/martien/ribery2.png"));
		edt(() -> tirEn(m.getX() + 38, m.getY() + 38, "fusee").tester_collision_Martian());
		assertFalse(m.isVisible());
		assertEquals(150, jeu.getScore());
		assertEquals(1, son.arrets);
	}

	//7. Le trou noir : spirale, puis il s'ouvre, aspire la fusée et mène au niveau suivant
	@Test
	void niveauSuivant() {
		AsteroMain jeu = jouer("alice");
		Martian martien = jeu.martian;
		aspirer(jeu);
		assertEquals(2, jeu.getNiveau());
		assertEquals(100, jeu.getScore());
		assertEquals(5, jeu.getAsteroids().size());
		assertNotSame(martien, jeu.martian);
		assertTrue(jeu.rocket.isVisible());
		assertEquals(400.0, jeu.rocket.getX());
		assertSame(image("image/plateaux/space2.jpg"), champ(jeu, "fond"));

		// au-delà du niveau 9, le niveau 9 revient
		jeu.setNiveau(9);
		aspirer(jeu);
		assertEquals(10, jeu.getNiveau());
		assertEquals(200, jeu.getScore());
		assertEquals(10, jeu.getAsteroids().size());
		assertEquals(6, jeu.stars.size());
		assertSame(image("image/plateaux/enfer.png"), champ(jeu, "fond"));
	}

	private void aspirer(AsteroMain jeu) {
		int niveau = jeu.getNiveau();
		TrouNoir trou = jeu.trou;
		viderNiveau(jeu);
		attendre(trou::isActif);
		attendre(() -> champ(trou, "affiche") == image("image/plateaux/spirale.png"));
		assertFalse(trou.isNoir());
		// la spirale dure près de 6 s
		trou.setAngle(50.1);
		attendre(() -> champ(trou, "affiche") == image("image/plateaux/trouNoirActif.png"));
		// le joueur a appuyé sur Haut : le trou attire la fusée
		jeu.setGo(true);
		attendre(() -> lire(() -> jeu.getNiveau() == niveau + 1));
	}

	//8. Fin de partie à 0 vie : score enregistré sous le pseudo (ici suivi d'une espace), menu de retour
	@Test
	void finDePartie() {
		HighScoresController h = new HighScoresController();
		h.addHighScore("bob", 500);
		h.addHighScore("carl", 9000);
		AsteroMain jeu = jouer("alice ");
		jeu.setScore(4321);
		jeu.setVies(1);
		edt(() -> tirEn(411, 374, "martien").tester_collision_Fusee());
		attendre(() -> contenu() == vue.menu);
		assertFalse(jeu.isEnabled());
		assertFalse(((Timer) champ(jeu, "timer")).isRunning());
		assertTrue(jeu.rocket.isCancelled());
		assertEquals(List.of("carl        9000", "alice         4321", "bob        500"),
				new HighScoresController().getScores());
	}

	//9. Q : non continue, oui termine comme en 8
	@Test
	void quitterLaPartie() {
		AsteroMain jeu = jouer("alice");
		jeu.setScore(700);
		toucheQ();
		dialogue();
		assertTrue(jeu.pause);
		assertEquals("Voulez vous vraiement quitter la partie?", repondre(1));
		attendre(() -> !jeu.pause);
		assertSame(jeu, contenu());
		assertTrue(jeu.isEnabled());
		assertFalse(new File("score.txt").exists());

		toucheQ();
		repondre(0);
		attendre(() -> contenu() == vue.menu);
		assertEquals(List.of("alice        700"), new HighScoresController().getScores());
	}

	//10. Meilleurs scores : personne n'a joué, puis le tableau et son bouton retour
	@Test
	void meilleursScores() {
		cliquer(bouton(1));
		assertEquals("Personne n'a joué à ce jeu", repondre(0));
		HighScoresController h = new HighScoresController();
		h.addHighScore("bob", 300);
		h.addHighScore("alice", 1200);

		cliquer(bouton(1));
		JHighScore panneau = attendre(() -> contenu() instanceof JHighScore ? (JHighScore) contenu() : null);
		assertEquals(List.of("alice        1200", "bob        300"), trouver(panneau, JLabel.class).stream()
				.filter(l -> !(l instanceof LabelPerso)).map(JLabel::getText).collect(Collectors.toList()));
		BouttonPerso retour = trouver(panneau, BouttonPerso.class).get(0);
		verifierSurvol(retour, "retourMenu");
		cliquer(retour);
		attendre(() -> contenu() == vue.menu);
	}

	//11. Aide : la fusée seule vole et tire ; Q et oui ramènent le menu sans score
	@Test
	void aide() {
		cliquer(bouton(2));
		AsteroMain jeu = attendre(() -> contenu() instanceof AsteroMain ? vue.jeu : null);
		assertEquals("aide", champ(jeu, "mode"));
		assertSame(image("image/aide/aide2.png"), champ(jeu, "textAide"));
		assertNull(jeu.martian);
		assertNull(jeu.stars);
		touche(KeyEvent.VK_UP, true);
		attendre(() -> jeu.rocket.getY() < 340);
		touche(KeyEvent.VK_UP, false);
		appuyer(KeyEvent.VK_SPACE);
		assertEquals(1, (int) lire(() -> jeu.tirs.size()));

		toucheQ();
		repondre(0);
		attendre(() -> contenu() == vue.menu);
		assertFalse(new File("score.txt").exists());
	}

	//12. Quitter : le programme se termine
	@Test
	void quitter() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), Quitter.class.getName()).inheritIO().start();
		boolean fini = p.waitFor(30, TimeUnit.SECONDS);
		p.destroyForcibly();
		assertTrue(fini);
		assertEquals(0, p.exitValue());
	}

	//Lancé dans une autre JVM : démarre le jeu par main et clique sur quitter
	public static class Quitter {
		public static void main(String[] args) throws Exception {
			AsteroVue.main(args);
			AsteroVue vue = attendre(() -> lire(() -> (AsteroVue) (Frame.getFrames().length > 0
					&& Frame.getFrames()[0].isShowing() ? Frame.getFrames()[0] : null)));
			cliquer(trouver(vue.menu, BouttonPerso.class).get(3));
		}
	}
}
