package asteroids;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;

/**
 * This is a background star on a fixed 700×700 field, whatever the frame size.
 */
public class Star extends Tache {
	

	// Position x
	private double x;
	// Position y
	private double y;
	
	// Direction en radians
	private double angle;
	
	//Vitesse
	private double vitessey;
	private double vitessex;
	
	//adresse de l'image à ajouter
	private String file;
	
	//Star
	Image star;
	
	//member de main
	AsteroMain m;
	
	/**
	 * init() does not use file, so calling it before file is assigned is harmless.
	 */
	public Star (AsteroMain main, String fil) {
		super(main);
		this.m = main;
		init();
		this.file = fil;
		//Chargement de l'image
		ImageIcon ii = new ImageIcon(
				this.getClass().getResource(this.file));					// URL de l'image
		//Récupération de l'image
		this.star = ii.getImage();				
		
		
	}
	
	//initialiste les variable
	public void init() {
		//initialisation position
		x = Math.random() * 700;
		y = Math.random() * 700;
		//Angle de direction aléatoire
		angle = Math.toRadians(Math.random() * 360);
		//Vitesse aléatoire
		vitessex = Math.random() * 3.8 + 0.2;
		// Horizontal and vertical speeds are drawn separately, each in [0.2, 4). The real heading
		// therefore differs from angle. For example, at 45° with vx 4 and vy 1, the star moves
		// about 2.8 px across and 0.7 px down per step.
		vitessey = Math.random() * 3.8 + 0.2;
	}
	
	//deplace l'image
	public void deplacer() {
		//Calcul des nouvelles coordonnées de l'étoile (en fonction de sa vitesse et de son angle de direction)
		x += vitessex * Math.cos(angle);
		y += vitessey * Math.sin(angle);

		// Cycle sur l'axe des x (horizontal)
		if (x < 0) {
			// Wrapping here matches Martian: below 0 adds 700, above 700 snaps to 0.
			x += 700;
		}
		if (x > 700) {
			x = 0;
		}

		// Cycle sur l'axe des y (vertical)
		if (y < 0) {
			y += 700;
		}
		if (y > 700) {
			y = 0;
		}
	}
	
	//deplace l'image
	@Override
	public Void doInBackground() {
		//Tant que la tache n'a pas été annulée
		while (!isCancelled()) {

			//Appel de la méthode pour déplacer l'étoile(modifier ses coordonnées)
			deplacer();

			// Stars do not check main.pause and keep moving while the game is paused. This loop
			// never repaints.
			try {
				//Pause pour l'animation
				Thread.sleep(20);
			} catch (InterruptedException ignore) {
			}
		}
		return null;

	}
	
	//Ajoute la star
	@Override
	public void dessine(Graphics2D g2d) { 				//Méthode pour afficher l'étoile (à partir d'un Graphics2D)
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.drawImage(star, (int) x, (int) y, null);
	}

}
