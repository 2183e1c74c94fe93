package asteroids;

import java.awt.Graphics2D;

/**
 * This is the base for game objects that run their own background loop and draw themselves on a
 * Graphics2D.
 */
public abstract class Tache extends MySwingWorker<Void, Integer> {
	//Classe principale du jeu Asteroids
	AsteroMain asteroMain;
	
	/**
	 * The AsteroMain is kept as asteroMain for subclasses.
	 */
	public Tache(AsteroMain ast) {
		this.asteroMain = ast;
	}
	
	//Méthode abstraite de dessin qui sera implémentée par la tache choisie
	public abstract void dessine(Graphics2D g2d);
}
