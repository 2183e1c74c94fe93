package asteroids;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * The martian waits hidden for 20 to 30 s. Then it flies in legs of 210 cycles, changes heading
 * between legs, and fires every 70 cycles until it is hidden or cancelled.
 */
public class Martian extends Tache {

	//Position du martien sur l'axe des abscisses (x)(pixels)
	private double x;
	//Position du martien sur l'axe des ordonnées (y)(pixels)
	private double y;
	//Direction du martien (en radians)
	private double angle;
	//Vitesse du martien
	private double vitesse;
	//Visibilité du martien
	private boolean visible;
	//Etat du martien : accidenté ou non
	private boolean accidente;
	//Etat du martien : actif ou non
	private boolean actif;
	//Compteur de cycles de mouvement
	private int cmpt;
	//Précision du tire du martien (en degrés)
	private double visee;
	//Son du martien actif
	public AudioClip son;
	//Son du tir du martien
	public AudioClip sonTir;
	//Apparition du martien après la pause ou non
	private boolean pasDemaree;
	//image martien qui sera affichée
	private Image affiche;
	//Image martien intact
	private Image martian1;
	//Image martien endommagé
	private Image martian2;
	//Classe principale du jeu
	private AsteroMain main;
	
	/**
	 * The martian starts on the right edge (x equals the frame width) at a random height. Its
	 * heading is random over 360° and its speed is in [1, 4) pixels per cycle.
	 */
	Martian(AsteroMain m, double v, String imageProf1, String imageProf2) {
		super(m);
		this.main = m;
		this.visee = v;
		visible = true;
		this.accidente = false;
		this.actif = false;
		this.pasDemaree = false;
		x = main.getFrameWidth();
		y = Math.random() * main.getFrameHeight();
		//Chargement du son tir du martien
		URL urlTir = Tir.class.getResource("son/tir.wav");	//Récupération du son
		sonTir = Applet.newAudioClip(urlTir);
		
		//Angle de direction aléatoire
		angle = Math.toRadians(Math.random() * 360);
		//Vitesse aléatoire
		vitesse = Math.random() * 3 + 1;
		this.cmpt = 0;
		
		ImageIcon iiM = new ImageIcon(this.getClass().getResource(imageProf1));
		martian1 = iiM.getImage();
				
		ImageIcon iiM2 = new ImageIcon(this.getClass().getResource(imageProf2));
		martian2 = iiM2.getImage();
	}
	
	public boolean isAccidente() {
		return accidente;
	}

	public void setAccidente(boolean acc) {
		this.accidente = acc;
	}
	
	public double getVitesse() {
		return vitesse;
	}

	public void setVitesse(double v) {
		this.vitesse = v;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean v) {
		this.visible = v;
	}
	
	public boolean isPasDemaree() {
		return pasDemaree;
	}

	public void setPasDemaree(boolean pas) {
		this.pasDemaree = pas;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getAngle() {
		return angle;
	}

	public void setAngle(double a) {
		this.angle = a;
	}

	public boolean isActif() {
		return actif;
	}

	public void setActif(boolean a) {
		this.actif = a;
	}

	//Déplacer le martien
	public void deplacer() {
		// The two sides wrap differently. Below 0, the frame size is added; above the frame size,
		// the position snaps to 0 without keeping the overshoot.
		x += vitesse * Math.cos(angle);
		y += vitesse * Math.sin(angle); 

		// Cycle sur l'axe des x (horizontal)
		if (x < 0) {
			x += main.getFrameWidth();
		}
		if (x > main.getFrameWidth()) {
			x = 0;
		}

		// Cycle sur l'axe des y (vertical)
		if (y < 0) {
			y += main.getFrameHeight();
		}
		if (y > main.getFrameHeight()) {
			y = 0;
		}
	}
	
	//Dessiner le martien
	public synchronized void dessine(Graphics2D g2d) {
	    // affiche is set only once active cycles begin.
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	    g2d.drawImage(affiche, (int)x, (int)y, null);
	}
	
	//Faire boucler l'image du martien
	@Override
	protected Void doInBackground() throws Exception {
		//Tant que la tache n'a pas été annulée
		while (!isCancelled()) {
			//Si le marien n'est pas visible
			if (!visible) {
				//Finir la tache en arrivant à la fin de la méthode
				return null;
			}
			
			// While main.pause is set, nothing advances: cmpt, heading and the waiting phase are
			// kept as they are.
			if (!main.pause) {
				//Si le martien n'est pas actif
				if (!actif) {
					//Affichage du panneau principal
					main.repaint();
					//Temps de pause aléatoire
					double duree = Math.random() * 10000 + 20000;
					// The wait is in [20000, 30000) ms. The wait is not interrupted by pause, so
					// it always runs to its end.
					try {
						//Pause
						Thread.sleep((int) duree);
					} catch (InterruptedException ignore) {}
					
					// If pasDemaree was set during the wait, the martian stays inactive and the
					// next pass waits again.
					if (!pasDemaree) {
						//Chargement du son du martien actif
						URL url = Martian.class.getResource("son/ufoFlying.wav");	
						son = Applet.newAudioClip(url);
						son.loop();
						
						//Martien passe en mode actif
						actif = true;
					}
				} else {
					//Tant que le nombre de cycles dans la direction courante n'est pas atteint
					if (cmpt < 210) {
						//Tir du martien tous les 70 cycles
						if (cmpt % 70 == 0) {
							// Shots go out at cmpt 0, 70 and 140, so each 210-cycle leg (about 4.2
							// s at 20 ms per cycle) fires three times. atan only spans -90° to
							// 90°, so it aims correctly only when the rocket lies to the right.
							double angleTir;
							//Si le martien est à gauche par rapport à la fusée
							if (x < main.rocket.getX()) {
								//Récupération de l'angle entre le martien et la fusée
								angleTir = Math.atan(
										(main.rocket.getY() - y) / (main.rocket.getX() - x));
							} else {
								// This branch handles the rocket being to the left or level with
								// the martian. The extra 180° turns the aim back toward the
								// rocket.
								angleTir = Math.toRadians(180) + 
								//Récupération de l'angle entre le martien et la fusée
								Math.atan(
										(main.rocket.getY() - y) / (main.rocket.getX() - x));
							}
							//Ajout de la précision à l'angle de tire du martien
							double viseeRand = Math.random() * (Math.random() * (visee - -visee)) + -visee;
							
		
							// viseeRand lies in [-visee, visee) but leans toward -visee, because
							// it is the product of two randoms. For example, with visee 10 and
							// randoms 0.5 and 0.3: 0.3 × (0.5 × 20) − 10 = −7°. The point (x+40,
							// y+38) is the sprite's middle, and Tir moves the start 32 px further
							// along the angle.
							Tir tir = new Tir(x + 40, y + 38, // Premier milieu du martien 
									angleTir + Math.toRadians(viseeRand), 		// Ajout de l'angle de visée du martien
									true,
									main,
									"martien",
									sonTir);
							//Ajout de la balle du martien dans l'array de tirs
							main.tirs.add(tir);
							tir.execute();
						}
						
						//Déplacement du martien
						this.deplacer();
						
						//Si le martien n'est pas accidenté
						if (!accidente) {
							//Afficher le martien intact
							affiche = martian1;
							// The image is picked again each cycle, so a hit shows up on the next
							// movement.
							main.repaint();
						} else {
							//Afficher le martien endommagé
							affiche = martian2;
							main.repaint();
						}
										
						try {
							//Pause pour l'animation
							Thread.sleep(20);
						} catch (InterruptedException ignore) {}
						//Réactualisation de l'affichage
						main.repaint();
						//Incrémentation du compteur de cycles
						cmpt++;	
					} else {
						//Changement de la direction de déplacement du martien
						changerDirection();
						//Réinitialisation du compteur de cycles
						cmpt = 0;
					}
				}
			}	
		}
		return null;
	}
	
	//Changer la vitesse et la direction du martien
	public void changerDirection() {
		// These are the same ranges as the constructor: heading 0–360°, speed [1, 4).
		angle = Math.toRadians(Math.random() * 360);
		vitesse = Math.random() * 3 + 1;
	}

}
