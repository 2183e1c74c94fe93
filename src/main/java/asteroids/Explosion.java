package asteroids;

import java.applet.AudioClip;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;

/*
 * Classe Explosion qui hérite de Tache :
 * -Effectue l'animation de l'explosion suivante l'image qu'on choisi d'afficher(boum1,boum2,boum3,...)
 * -Attributes : x , y : coordonnées de la trajectoire de l'explosion
 * visible dit si l'explosion doit êttre visible ou non
 * boum, boum1,boum2,..,.. : les images de l'animation
 * affiche : l'image en cour d'animation
 * m: la fenetre de jeu (AsteroMain)
 * qui : la cause de l'explosion : fusée ou asteroid ?
 */

public class Explosion extends Tache {
	private double x, y;
    private int taille;
    private Image affiche, boum, boum1, boum2, boum3, boum4;
    private String qui;
    boolean visible;
    AudioClip son;
    AsteroMain m;
 
    
     //Constructeur : 
    public Explosion(AsteroMain main, double xn, double yn,String q,AudioClip s)
    {
        super(main);
        qui=q;
        m=main;
        x = xn;
        y = yn;
        visible = true;
        son=s; // le son de l'explosion envoyé en paramètre depuis le jeu
        // The sound plays as soon as the explosion is created, before its task starts, so s must
        // not be null.
        son.play();
        // chargement des images necessaires
        ImageIcon i=new ImageIcon(getClass().getResource("image/effets/boum.png"));
        boum=i.getImage();
        ImageIcon i1=new ImageIcon(getClass().getResource("image/effets/boum1.png"));
        boum1=i1.getImage();
        ImageIcon i2=new ImageIcon(getClass().getResource("image/effets/boum2.png"));
        boum2=i2.getImage();
        ImageIcon i3=new ImageIcon(getClass().getResource("image/effets/boum3.png"));
        boum3=i3.getImage();
        ImageIcon i4=new ImageIcon(getClass().getResource("image/effets/boum4.png"));
        boum4=i4.getImage();
        // on affiche boum 
        affiche=boum;
        
    }
    
    
     /* 
      * Getteurs et setteurs de x et y et visible
      */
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean valeur) {
        this.visible = valeur;
    }
    
    @Override
    public Void doInBackground()
    {
            while(!this.isCancelled()){
            if(!visible) {
            	return null;
            }
            if(!m.pause){ // si le jeu n"est pas en pause 
            	
                // On dessine chaque image après l'autre jusqu'à que l'explosion soit fini (num 4)
                if(affiche.equals(boum))
                {
                	affiche=boum1;
                }
                else if(affiche.equals(boum1))
                {
                	affiche=boum2;
                }
                else if(affiche.equals(boum2))
                {
                	affiche=boum3;
                }
                else if(affiche.equals(boum3))
                {
                	affiche=boum4;
                }
                else if(affiche.equals(boum4))
                {
                    visible = false;
                }
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException ignore)
                {
                }
                
                // On redessine la fenetre de jeu
                m.repaint();
            }
        }
        return null;
    }
        
        
  
        
    //Fonction dessine qui dessine l'explosion
    public void dessine(Graphics2D g2d) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
        // on met l'image de l'explosion à la position donnée  
        g2d.drawImage(affiche, (int) x-53, (int) y-56, null);

    }
    
      
}
