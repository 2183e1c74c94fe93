package asteroids;

import java.applet.AudioClip;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * This is a bullet. It lives for 60 cycles of 10 ms, moves 10 px per cycle and wraps at the frame
 * edges.
 */
class Tir extends Tache {
	// Position x
	private double x;
	// Position y
	private double y;
	// Direction en radians
	private double angle;
	// Durée du tir
	private int duree;
	// Tir visible ou non
	private boolean visible;
	//Image du tir
	private Image balle;
	//Qui a tiré
	private String qui;
	//Classe principale du jeu
	private AsteroMain main;
	//Son du tir
	private AudioClip son;

	// Constructeur de la balle : joue le son du tir et charge l'image selon le tireur
	Tir(double xn, double yn, double anglen, boolean visiblen, AsteroMain asteroMain, String q, AudioClip s) {
		super(asteroMain);
		this.son = s;
		// The sound plays as soon as the bullet is built, so s must not be null.
		son.play();
		// Prise en compte de la position du canon du vaisseau
		this.x = xn + 32 * Math.cos(anglen);
		// The bullet starts 32 px ahead along its angle. For example, at angle 0 it starts at
		// (xn+32, yn).
		this.y = yn + 32 * Math.sin(anglen);
		// Donne à la balle l'angle du vaisseau lors du tir : son angle
		// correspond à l'argument anglen du constructeur
		angle = anglen;
		// Compteur de durée du tir, qui le fera disparaître au bout d'un nombre de cycles
		duree = 0;
		// La balle est visible
		visible = visiblen;
		//Récupérer la classe principale du jeu
		main = asteroMain;
		//On retient qui a tiré
		this.qui = q;
		
		// Only "fusee" gets the rocket's image. Any other shooter name gets the martian image.
		if (qui.equals("fusee")) {
			//Chargement de l'image
			ImageIcon ii = new ImageIcon(
					this.getClass().getResource("image/fusee/tirFusee.png"));					// URL de l'image
			//Récupération de l'image
			this.balle = ii.getImage();			
		} else {
			//Chargement de l'image
			ImageIcon ii = new ImageIcon(
					this.getClass().getResource("image/martien/tirMartien.png"));					// URL de l'image
			//Récupération de l'image
			this.balle = ii.getImage();	
		}
		
	}
	
	public String getQui() {
		return qui;
	}

	public void setQui(String qui) {
		this.qui = qui;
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

	public int getDuree() {
		return duree;
	}

	public void setDuree(int d) {
		this.duree = d;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean v) {
		this.visible = v;
	}

	//Dessiner le tir
	public void dessine(Graphics2D g) {
		g.drawImage(balle, (int) x, (int) y, null);
	}
	
	@Override
	public Void doInBackground() {

		// Tant que la tache n'a pas été annulée
		while (!isCancelled()) {
			// Si le tir n'est pas visible
			if (!visible) {
				//Finir la tache en arrivant à la fin de la méthode
				return null;
			}
			
			// While paused, duree is frozen.
			if (!main.pause) {
				// On commence à compter la durée du tir
				duree++;
				// Si la durée atteint 60 cycles (rafraichissement toutes les 0,01s)
				if (duree == 60) {
					// On remet la durée à zéro
					duree = 0;
					// On rend le tir non visible
					visible = false;
				} else {
					// On appelle la méthode pour déplacer le tir
					deplacer();
				}
				// The bullet moves on cycles 1 to 59, that is 59 × 10 = 590 px at most. On cycle
				// 60 it is hidden instead of moved.
				try {
					//Mettre en pause
					Thread.sleep(10);
				} catch (InterruptedException ignore) {
				}
			}
			
		}

		return null;
	}

	//Méthode pour déplacer le tir
	public void deplacer() {
		x += 10 * Math.cos(angle);
		y += 10 * Math.sin(angle);

		// Cycle sur l'axe des x (horizontal)
		if (x < 0) {
			// Wrapping matches Martian: below 0 adds the frame size, beyond it snaps to 0.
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
	
	//Méthode pour tester une collision entre la balle et différents objets présents
	public void tester_collision() {
		//Nouvelle ArrayList contenant les nouveaux asteroids
		ArrayList<Asteroid> newAsteroid = new ArrayList<Asteroid>();
		//Pour chaque asteroid dans l'array d'asteroids de la classe Asteroids
		for (Asteroid ast : main.getAsteroids()){
			// A hit is when the centres are within half the asteroid's size plus 10. The bullet
			// centre is taken at (7.5, 7.5). For example, with taille 40, any distance up to 30 px
			// counts. The loop keeps going after a hit, so one call can destroy several asteroids.
			if (ast.isVisible()) {
				double d1 = dist(x + 7.5, y + 7.5, 
						ast.getX() + ast.getTaille()/2, ast.getY() + ast.getTaille()/2); //distance
				if (d1 <= ast.getTaille()/2 + 10) {
					//Le tire disparaît
					visible = false;
					//Si l'asteroid à des asteroids non-nuls dans son Asteroids1 et 2
					if (ast.getAstDemi1() != null) {
						//L'asteroid d'avant disparaît pour laisser place à ses moitiés
						ast.setVisible(false);
						//Une nouvelle moitié de l'asteroid appelée Asteroids1 est créée avec une taille différente de la moitié de 
						//l'astéroide appelée Asteroids2
						Asteroid t = new Asteroid(main, ast.getAstDemi1(), ast.getX(), ast.getY(), ast.getTailleDemi1());
						// The code assumes getAstDemi2 is set whenever getAstDemi1 is. Both halves
						// start at the parent's top-left corner.
						Asteroid t1 = new Asteroid(main, ast.getAstDemi2(), ast.getX(), ast.getY(), ast.getTailleDemi2());
						//La tache est activée
						t.execute();
						t1.execute();
						//Stockage de t et t1 dans un array qui sera ajouté au main des asteroids(comme contenu de asteroids en général
						//et non seulement à ceux de la première vague)
						newAsteroid.add(t);
						newAsteroid.add(t1);
						

						//Apparition d'une explosion au point d'impact du dernier tir
						Explosion ex = new Explosion(main, x, y, "asteroid", main.getSonAsteroidEx());
						//Ajout de l'explosion de l'asteroid dans l'array d'explosions de la classe Asteroids
						main.explosions.add(ex);
						//Activation de la tache de l'explosion
						ex.execute();
						//Ajout du score
						if (getQui().equals("fusee")) {
							// A split is worth 25 and a final fragment is worth 50. Points are
							// added only for rocket shots.
							main.setScore(main.getScore() + 25);
						}
					} else {
						//Rendre invisible l'asteroid touché
						ast.setVisible(false);
						//Apparition d'une explosion au point d'impact du dernier tir
						Explosion ex = new Explosion(main, x, y, "asteroid", main.getSonAsteroidEx());
						//Ajout de l'explosion de l'asteroid dans l'array d'explosions de la classe Asteroids
						main.explosions.add(ex);
						//Activation de la tache de l'explosion
						ex.execute();
						//Ajout du score
						if (getQui().equals("fusee")) {
							main.setScore(main.getScore() + 50);
						}
					}
				}
			}
		}
		// New halves are added after the loop, because the asteroid list cannot be changed while
		// it is being iterated.
		if (!newAsteroid.isEmpty()) {
			//Pour tout élément asteroid de l'array d'asteroids
			for (Asteroid newAst : newAsteroid) {
				//Ajout au main asteroids de newAsteroid
				main.getAsteroids().add(newAst);
			}
		} 
	}//Fin tester_collision()

	//Méthode pour tester une collision entre une balle et la fusée
	public synchronized void tester_collision_Fusee() {
			//Si la fusée est visible
			if (main.rocket.isVisible()) {
				// The rocket's centre is taken at (11, 24), and the hit radius is 15 px.
				double d1 = dist(x + 7.5, y + 7.5, main.rocket.getX() + 11, main.rocket.getY() + 24); //distance
				if (d1 <= 15) {
					visible = false;
					//Apparition d'une explosion du vaisseau au point d'impact du dernier tir
					Explosion ex = new Explosion(asteroMain, x, y, "fusee", main.getSonFuseeEx());
					//Ajout de l'explosion de la fusée dans l'array d'explosions de la classe Asteroids
					main.explosions.add(ex);
					//Activation de la tache de l'explosion
					ex.execute();
					//Disparition de la fusée
					main.rocket.setVisible(false);
					//Décompte d'une vie
					main.setVies(main.getVies() - 1);
					// Only the first hit counts. The rocket is hidden and loses one life.
					return;
				}
			}
	}//Fin tester_collision_Fusee()
	
	//Méthode pour tester une collision entre un martien et une balle
	public synchronized void tester_collision_Martian() {
		//Si le martien est visible et actif
		if (main.martian.isVisible() && main.martian.isActif()) {
			// The martian's centre is at (38, 38) of its sprite, with a 38 px hit radius.
			double d1 = dist(x + 7.5, y + 7.5, main.martian.getX() + 38, main.martian.getY() + 38); //distance
			if (d1 <= 38) {
				visible = false;
				// Every hit scores 50 whoever fired. Two hits give 50 + 50 + 50 = 150.
				main.setScore(main.getScore() + 50);
				// It takes two hits: the first marks the martian as damaged, the second destroys
				// it.
				if (!main.martian.isAccidente()) {
					main.martian.setAccidente(true);
					//Apparition d'une explosion du martien au point d'impact du dernier tir
					Explosion ex = new Explosion(asteroMain, x, y, "martien1", main.getSonMartianEx());
					//Ajout de l'explosion du martien dans l'array d'explosions de la classe Asteroids
					main.explosions.add(ex);
					//Activation de la tache de l'explosion
					ex.execute();
				} else {
					//Apparition d'une explosion du martien au point d'impact du dernier tir
					Explosion ex = new Explosion(asteroMain, x, y, "martien2", main.getSonMartianEx2());
					//Ajout de l'explosion du martien dans l'array d'explosions de la classe Asteroids
					main.explosions.add(ex);
					//Activation de la tache de l'explosion
					ex.execute();
					// Hiding the martian also ends its background loop on that loop's next pass.
					main.martian.setVisible(false);
					main.martian.setActif(false);
					//Ajout du score
					main.setScore(main.getScore() + 50);
					//Arrêt du son du martien actif
					main.martian.son.stop();
					
				}

			}
		}
	}
	
	/**
	 * This is the Euclidean distance. For example, from (0,0) to (3,4) it is 5.
	 */
	public double dist(double x, double y, double x1, double y1) {
		double distance = Math.sqrt(Math.pow(x - x1, 2) + Math.pow(y - y1, 2));
		return distance;
	}
}
