package asteroids;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AudioClip;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Outils des tests : le programme est lancé par AsteroVue.main, les boutons sont cliqués, les
 * touches vont aux écouteurs de la fenêtre et les dialogues sont répondus par leurs boutons.
 */
abstract class AsteroTest {
	AsteroVue vue;

	//Son qui compte ce qu'on lui demande
	static class Compteur implements AudioClip {
		volatile int joues, arrets;
		public void play() { joues++; }
		public void loop() {}
		public void stop() { arrets++; }
	}

	@BeforeEach
	void demarrer() throws Exception {
		new File("score.txt").delete();
		AsteroVue.main(new String[0]);
		vue = attendre(() -> lire(() -> Arrays.stream(Frame.getFrames())
				.filter(f -> f instanceof AsteroVue && f.isShowing()).map(f -> (AsteroVue) f).findFirst().orElse(null)));
	}

	@AfterEach
	void fermer() {
		edt(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog) w.dispose();
			}
			if (vue.jeu != null && vue.jeu.isEnabled()) vue.jeu.arreterJeu();
			vue.dispose();
		});
	}

	//Attend (10 s au plus) une valeur non nulle et non fausse
	static <T> T attendre(Supplier<T> s) {
		long fin = System.currentTimeMillis() + 10000;
		T v;
		while ((v = s.get()) == null || Boolean.FALSE.equals(v)) {
			assertTrue(System.currentTimeMillis() < fin, "délai dépassé");
			pause(20);
		}
		return v;
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void edt(Runnable r) {
		lire(() -> { r.run(); return null; });
	}

	@SuppressWarnings("unchecked")
	static <T> T lire(Callable<T> c) {
		Object[] v = new Object[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					v[0] = c.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return (T) v[0];
	}

	static Object champ(Object o, String nom) {
		try {
			Field f = o.getClass().getDeclaredField(nom);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	//Même instance que celle qu'a chargée le jeu (Toolkit garde les images par URL)
	static Image image(String chemin) {
		return new ImageIcon(AsteroMain.class.getResource(chemin)).getImage();
	}

	static <T> List<T> trouver(Container c, Class<T> type) {
		List<T> l = new ArrayList<>();
		for (Component x : c.getComponents()) {
			if (type.isInstance(x)) l.add(type.cast(x));
			if (x instanceof Container) l.addAll(trouver((Container) x, type));
		}
		return l;
	}

	Component contenu() {
		return lire(() -> vue.getContentPane().getComponent(0));
	}

	//Boutons du menu : 0 jouer, 1 meilleurs scores, 2 aide, 3 quitter
	BouttonPerso bouton(int i) {
		return trouver(vue.menu, BouttonPerso.class).get(i);
	}

	//Clic sans attendre : le clic peut ouvrir un dialogue modal
	static void cliquer(JButton b) {
		SwingUtilities.invokeLater(b::doClick);
	}

	AsteroMain jouer(String pseudo) {
		edt(() -> trouver(vue.menu, JTextField.class).get(0).setText(pseudo));
		cliquer(bouton(0));
		return attendre(() -> contenu() instanceof AsteroMain ? vue.jeu : null);
	}

	void touche(int code, boolean presse) {
		edt(() -> {
			for (KeyListener l : vue.getKeyListeners()) {
				KeyEvent e = new KeyEvent(vue, presse ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED,
						System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
				if (presse) l.keyPressed(e); else l.keyReleased(e);
			}
		});
	}

	void appuyer(int code) {
		touche(code, true);
		touche(code, false);
	}

	//Q ouvre un dialogue modal : on n'attend pas sa réponse
	void toucheQ() {
		SwingUtilities.invokeLater(() -> {
			for (KeyListener l : vue.getKeyListeners()) {
				l.keyPressed(new KeyEvent(vue, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_Q,
						KeyEvent.CHAR_UNDEFINED));
			}
		});
	}

	static JOptionPane dialogue() {
		return attendre(() -> lire(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) return trouver((JDialog) w, JOptionPane.class).get(0);
			}
			return null;
		}));
	}

	//Clique le bouton n du dialogue ouvert (0 Oui ou OK, 1 Non) et rend son message
	static String repondre(int n) {
		JOptionPane p = dialogue();
		edt(() -> trouver(p, JButton.class).get(n).doClick());
		attendre(() -> !p.isShowing());
		return (String) p.getMessage();
	}

	//Souris sur un bouton, avec le bouton droit pour ne pas déclencher son action
	static void souris(Component b, int id) {
		edt(() -> b.dispatchEvent(new MouseEvent(b, id, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
				5, 5, 1, false, MouseEvent.BUTTON3)));
	}

	//Survol orange, appui petit, relâché ou sortie : l'image simple
	static void verifierSurvol(BouttonPerso b, String nom) {
		String base = "image/menu/" + nom;
		int[] ids = {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED,
				MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_EXITED};
		String[] images = {"Orange.png", "Petit.png", ".png", "Orange.png", ".png"};
		for (int i = 0; i < ids.length; i++) {
			souris(b, ids[i]);
			assertEquals(base + images[i], champ(b, "urlImage"));
		}
	}

	//Tir dont le centre tombe sur (cx, cy) : Tir l'avance de 32 px selon son angle, ici 0
	Tir tirEn(double cx, double cy, String qui) {
		return new Tir(cx - 7.5 - 32, cy - 7.5, 0, true, vue.jeu, qui, new Compteur());
	}

	//Un tir sur le centre de la cible quand aucun autre astéroïde n'est à portée (avec 20 px de marge, car ils
	//bougent pendant ce temps) ; rend les explosions ajoutées
	int toucher(Asteroid cible, String qui) {
		AsteroMain jeu = vue.jeu;
		return attendre(() -> lire(() -> {
			double cx = cible.getX() + cible.getTaille() / 2, cy = cible.getY() + cible.getTaille() / 2;
			for (Asteroid a : jeu.getAsteroids()) {
				if (a != cible && a.isVisible() && Math.hypot(a.getX() + a.getTaille() / 2 - cx,
						a.getY() + a.getTaille() / 2 - cy) <= a.getTaille() / 2 + 30) return null;
			}
			int avant = jeu.explosions.size();
			tirEn(cx, cy, qui).tester_collision();
			return jeu.explosions.size() - avant;
		}));
	}

	//Abrège l'attente du martien (20 à 30 s) : sa tache est réveillée de son sommeil
	static boolean reveillerMartien() {
		boolean trouve = false;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (Arrays.stream(t.getStackTrace()).anyMatch(e -> e.getClassName().equals(Martian.class.getName()))) {
				t.interrupt();
				trouve = true;
			}
		}
		return trouve;
	}

	//Plus de rocher ni de martien : le trou noir peut s'ouvrir
	static void viderNiveau(AsteroMain jeu) {
		edt(() -> {
			for (Asteroid a : jeu.getAsteroids()) a.setVisible(false);
			jeu.martian.setPasDemaree(true);
			jeu.martian.setVisible(false);
		});
	}
}
