package asteroids;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;

/*
 * Classe Fusee qui hérite de Tache :
 * Attributes : x , y les coordonnées
 *  vitesse : la vitesse de la fusée
 * visible : booléens dit si la fusé est visible ou no (si elle a étéé aspirée par le trou noir ou détruite par un asteroid)
 *  aspire : on teste si la fusée a étéé aspiré
 * fusee : l'image de la fusse sans la flamme 
 * angle, angleDern : angles pour bien afficher la flamme derrière la fusée
 * flamme l'image de la flamme
 * main: la fenetre de jeu (AsteroMain)
 * xDepart, yDepart, angle Depart : coordonnées pour définir la position de départ de la fusée
 */


public class Fusee extends Tache{
	
    /**
     * Angles are in radians; the constructor takes degrees. angleDern keeps the last heading used
     * under thrust.
     */
    private double x, y, angle, vitesse, xDepart,yDepart,angleDepart,angleDern;
    private boolean visible,aspire;
    private Image fusee;
    private AsteroMain main;
   
    public Image flamme;
    
    /*Constructeur qui prend d'entrer les coordonnées de position de départ (xn,yn), angle de départ 
     * m est la fenetre de jeu (AsteroMain)
    */
    Fusee(double xn, double yn, double anglen,double vitessen,AsteroMain m) 
    {
    	super(m); // une tache s'executera à part
    	main = m;
    	visible = true;
        aspire = false;
    	xDepart = xn;
    	x = xn;
    	yDepart = yn;
    	y = yn;
    	angleDepart = Math.toRadians(anglen);
    	angle = Math.toRadians(anglen);
    	vitesse = vitessen;
    	
    	// Chargement des images fusee et de la flamme
    	ImageIcon i=new ImageIcon(getClass().getResource("image/fusee/space_RocketFusee.png"));
        fusee=i.getImage();
        ImageIcon i1=new ImageIcon(getClass().getResource("image/fusee/space_RocketFlamme.png"));
        flamme=i1.getImage();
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
    
    
    public double getAngle()
    {
    return angle;
    }
 
    
    public void setAngle(double valeur)
    {
    	angle=valeur;
    }
    
    
    public double getVitesse()
    {
    return vitesse;
    }
    
    
    public void setVitesse(double valeur)
    {
        vitesse= valeur;
     }
    
    
    public boolean isVisible() 
    {
        return visible;
    }

    
    public void setVisible(boolean valeur)
    {
        this.visible = valeur;
    }
    
    
    public boolean isAspire() 
    {
        return aspire;
    }
    
    
    public void setAspire(boolean as)
    {
        this.aspire = as;
    }
    
    
    /*
     * Fonction deplacer :
     * - Dépalcement de la fusée en fonction de la vitesse et de l'angle
     * - Prise en compte de l'inertie de la fusée
     * - La fusee ne doit pas sortir de la fenetre donc si c'est le cas on la remet au bord qui corresond à l'autre côté
     */
    public void deplacer() 
    {
        // With thrust the rocket moves along its current angle and saves it. Without thrust it
        // keeps drifting along the saved heading, so turning alone does not change its course.
        if(main.isUpPressed()) 
        {
            x += vitesse * Math.cos(angle);
            y += vitesse * Math.sin(angle);
            angleDern=angle;
        } 
        else
        {
            x += vitesse * Math.cos(angleDern);
            y += vitesse * Math.sin(angleDern);
        }
        
        // Leaving by the left or top adds one frame dimension, and leaving by the right or bottom
        // snaps to 0. The checks use strict comparisons, unlike Asteroid.
        if(x < 0) 
        {
            x = x + main.getFrameWidth();
        }
        if(x > main.getFrameWidth()) 
        {
            x = 0;
        }
        if(y < 0)
        {
            y = y + main.getFrameHeight();
        }
        if(y > main.getFrameHeight()) 
        {
            y = 0;
        }
        
        // On ralenti la fusée au cour du temp
        if(vitesse>0.2)
        {
            vitesse-=0.05;
        }
        else
        {
            vitesse=0.0;
        }
    }
    
    
    /*
     * Fonction replacer :
     * - Remet la fusée à son point de départ (pour quand elle a péri)
     */
     void replacer()
    {
    	// Speed, position, heading, visibility and aspire go back to their start values; angleDern
    	// is left as it was.
    	main.setGo(false);
    	vitesse=0.0;
    	x=xDepart;
    	y=yDepart;
    	angle=angleDepart;
    	visible=true;
        aspire=false;
    }
     
    
     /* 
      * fonction accelerer:
      *   Augmente la vitesse de la fusée
      */
    void accelerer()
    {
    	// Nothing is added once the speed reaches 10, so it can rise at most 0.25 above 9.75.
    	if(vitesse < 10) 
        {
            vitesse += 0.25;
        }
    }
    
    /* 
     * fonction ralentir:
     *  Rédui la vitesse de la fusée
     */
    public void ralentir()
    {
    	// A speed under 0.2 can drop below zero here; the next deplacer then resets it to 0.
    	if(vitesse >0) 
        {
            vitesse -= 0.2;
        }
    }

    
     /*
      * fonction rotater:
      *  Tourne la fusée
      */
    public void rotater(double delta) 
    {
        //Rotation de delta
        angle+=delta;
    }

    /* Fonction dessine flamme qui permet de faire la rotation et de bien affiché la flamme derrière la fusée 
     * 1er l'angle
     *  2nd coordonnée x du point autour du quelle se fait  la rotation
     * coordonnée y du pout autour du quelle se fait  la rotation
     */
    public synchronized void dessineFlamme(Graphics2D g2d)
    {
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
        // The rotation pivots on (x+11, y+24), the point the collision tests treat as the rocket's
        // centre. The saved transform is put back so later drawing is not turned, even if the
        // task moves the rocket meanwhile.
        AffineTransform avant=g2d.getTransform();
        g2d.rotate(angle+Math.toRadians(90), x+11, y+24);
        g2d.drawImage(flamme,(int) x, (int) y, null);
        g2d.setTransform(avant);
    }
    
    
    /* 
     * Fonction dessine qui permet de bien afficher et de faire tourné la fusée 
     * 1er l'angle
     *  2nd coordonnée x du point autour du quelle se fait  la rotation
     * coordonnée y du pout autour du quelle se fait  la rotation
     */
    public synchronized void dessine(Graphics2D g2d) 
    {
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
        // Uses the same pivot and angle as dessineFlamme so the flame stays aligned with the body.
        AffineTransform avant=g2d.getTransform();
        g2d.rotate(angle+Math.toRadians(90), x+11, y+24);
        g2d.drawImage(fusee,(int) x, (int) y, null);
        g2d.setTransform(avant);
        
    }
    
    
    protected Void doInBackground() throws Exception {
        while(!this.isCancelled()){
            if(!main.pause) { // si le jeu n'est pas en pause
                deplacer();
                // The rocket's task repaints the whole game every 20 ms of unpaused time.
                main.repaint();
                try
                {
                    Thread.sleep(20);
                }
                catch (InterruptedException ignore)
                {
                }
            }
        }
        return null;
    }


	
	// fonction qui aspire la fusée si elle doit l'etre et detruit la fusée
	public void tester_collision_trounoir()
	{
		if(visible)
        {
    		if(main.trou.isNoir())// regarde si le trou doit aspiré
            {
                // Unlike the other tests, this one measures from the rocket's top-left (x, y), and
                // the hole's centre is taken 40 pixels in from its corner.
                double d1=dist(x,y,main.trou.getX()+40,main.trou.getY()+40);
                if(d1<=40)
                {
                	// si la fusée est sur le trou alors sera aspire et elle sera detruite
                    this.aspire=true;
                    this.visible=false;
                    
                }
            }
        }
	}
	
	
	public double dist(double x,double y,double x1,double y1)
	{
	    double distance=Math.sqrt(Math.pow((x-x1),2)+Math.pow((y-y1),2));
	    return distance;
	}
	
	
	public void tester_collision_asteroids()
	{ 
        int i=0;
        for(Asteroid ast : main.getAsteroids())
        {
        	if(ast.isVisible()) // si l'asteroid est visible
        	{
        		// regarde la distance entre l'asteroid et la fusée 
	            double d1=dist(x+11,y+24,ast.getX()+ast.getTaille()/2,ast.getY()+ast.getTaille()/2)-20;
	            // The visible check means at most one hit, one explosion and one life lost per
	            // pass, even if several asteroids overlap.
	            if(d1<=ast.getTaille()/2 && this.visible)
	            {	// si c'est inferieure à la demi taille de l'asteroid alors la fusée meure
	            	
	            	Explosion ex=new Explosion(asteroMain,x,y,"fusse",main.getSonFuseeEx());// créer une explosion
	            	main.explosions.add(ex);
	            	ex.execute(); // l'anime
	            	this.visible=false;
	                
	                main.setVies(main.getVies()-1); // On enleve une vie
	            }
        	}
        }
	}
	
	
	
	public void tester_collision_martian()
	{
		//teste si le martian est visible avant d'effectuer le test de collision
		if(main.martian.isVisible())
		{
			// test la distance entre le centre de l'alien et le centre de la fusée
			double d1=dist(x+11,y+24,main.martian.getX()+40,main.martian.getY()+38)-20;
			if(d1<=38 && this.visible)
			{
				Explosion ex=new Explosion(asteroMain,x,y,"fusse",main.getSonFuseeEx()); // créer une explosion
				main.explosions.add(ex);
				ex.execute(); // l'anime
				this.visible=false;
				 main.setVies(main.getVies()-1);
			}
			
		}
	}
}
