package asteroids;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;

/* Classe Asteroid qui hérite de  tache
 * extends Tache car on utilise une tache qui s'eccuite en bacground pour animer le personnage
 * Attribues:  x, y, angle, vitesse: donne les caractéristiques de position et le déplacement de l'asteroid
 * astEntière : image de l'asteroid entier
 * astDemi1 : image de l'asteroid une fois cisis en deux 
 * astdemi2 :  image de l'asteroid une fois cisis en deux
 * visible : asteroid visible
 * taille : taille de l'asteroid entier
 * tailleDemi1 : taille de l'asteroid demi 1
 * tailleDemi2 : taille de l'asteroid demi 2
 * asteroid : image dessiner
 *m: la fenectre de jeu (AsteroMain)
 */

public class Asteroid extends Tache{
	/**
	 * x and y are the top-left corner of the image; collision tests add taille/2 to get the
	 * centre, so taille must match the image size.
	 */
	private double x,y,angle,vitesse;
	private String astEntière,astDemi1,astDemi2;
	private boolean visible;
	private int taille,tailleDemi1,tailleDemi2;
	private Image asteroid;
	private AsteroMain m;
	
	
    //Constructeur d'asteroid entier, lui attribuant une taille totale
    public Asteroid(AsteroMain main,String astE,String astD1,String astD2,int t,int t1,int t2)
    {
        super(main);
        m = main;
        taille=t;
        tailleDemi1=t1;
        tailleDemi2=t2;
        visible = true;
        // A new whole asteroid starts at a random point in the frame, in a random direction, with
        // a speed from 1 up to but not including 4.
        x = Math.random() * main.getFrameWidth();
        y = Math.random() * main.getFrameHeight();
        angle = Math.toRadians(Math.random() * 360);
        vitesse = Math.random() * 3 + 1;
        astEntière=astE;
        astDemi1=astD1;
        astDemi2=astD2;
        ImageIcon i=new ImageIcon(getClass().getResource(astEntière));
        asteroid=i.getImage();
    }
    
    
    //Constructeur d'asteroid demi
    public Asteroid(AsteroMain main,String astE,double xn,double yn,int t)
    {
        // A half has no half images and half sizes of its own: names are null and sizes are 0.
        super(main);
        m = main;
        taille=t;
        tailleDemi1=0;
        tailleDemi2=0;
        visible = true;
        x = xn;
        y = yn;
        angle = Math.toRadians(Math.random() * 360);
        vitesse = Math.random() * 3 + 1;
        astEntière=astE;
        astDemi1=null;
        astDemi2=null;
        ImageIcon i=new ImageIcon(getClass().getResource(astEntière));
        asteroid=i.getImage();
    }
    
    
    //Getteur de la taille d'asteroid
    public int getTaille(){
    return taille;
    }

    
    public void setTaille(int t)
    {
        taille=t;
    }

    
    //Getteurs et setteurs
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
    
    
    //Getteurs et setteurs
    public String getAstEntière(){
    return astEntière;
    }
    
    
    public void setAstEntière(String ast)
    {
        astEntière=ast;
    }
    
    
    public String getAstDemi1(){
    return astDemi1;
    }
    
    
    public void setAstDemi1(String ast)
    {
        astDemi1=ast;
    }
    
    
    public String getAstDemi2(){
    return astDemi2;
    }
    
    
    public void setAstDemi2(String ast)
    {
        astDemi2=ast;
    }

    
    public boolean isVisible() {
        return visible;
    }

    
    public void setVisible(boolean valeur) {
        this.visible = valeur;
    }
    
    
    public int getTailleDemi2(){
    return tailleDemi2;
    }
    
    
    public void setTailleDemi2(int taille){
    tailleDemi2=taille;
    }
    
    
    public int getTailleDemi1(){
    return tailleDemi1;
    }

    
    public void setTailleDemi1(int taille){
    tailleDemi1=taille;
    }
    

    // --- Fonctions ---

    /*
     * Fonction scinder :
     * - L'asteroid complet n'est plus visible 
     * - On cree ses deux demies
     * - On ajoute les deux demies au jeu 
     */
    public void scinder()
    {
        this.visible = false;
        // Both halves start at the parent's position and each gets its own moving task before it
        // is added to the game's list.
        Asteroid t=new Asteroid(asteroMain,astDemi1,x,y,tailleDemi1);
        Asteroid t1=new Asteroid(asteroMain,astDemi2,x,y,tailleDemi2);
        t.execute();
        t1.execute();
        asteroMain.getAsteroids().add(t);
        asteroMain.getAsteroids().add(t1);

    }


    /*
     * Fonction deplacer:
     * - Fonction appelé par doInBackground pour animer le déplacement de l'asteroid
     * - Dépalcement de l'asteroid en fonction de la vitesse et de l'angle
     */
    public void deplacer() 
    {
        // Leaving by the left or top adds one frame dimension, for example x = -2 with a width of
        // 800 gives 798. Leaving by the right or bottom snaps to 0.
        x += vitesse * Math.cos(angle);
        y += vitesse * Math.sin(angle);
        if(x <= 0) {
            x = x + m.getFrameWidth();
        }
        if(x >= m.getFrameWidth()) {
            x = 0;
        }
        if(y <= 0) {
            y = y + m.getFrameHeight();
        }
        if(y >= m.getFrameHeight()) {
            y = 0;
        }
        
    }
    
    
 
    public Void doInBackground()
    {
        while(!this.isCancelled()){
            // Once hidden, for instance after scinder, the task ends and the asteroid stops
            // moving.
            if(!visible) return null;
            if(!m.pause) 
            {    
                deplacer();
                try
                {
                    // About 50 moves per second. While paused the loop keeps running without
                    // moving or sleeping.
                    Thread.sleep(20);
                }
                catch (InterruptedException ignore)
                {
                }
            }
        }
        return null;
    }
     
    
  
    
    public void dessine(Graphics2D g2d)
    {
        // The image is drawn with its top-left corner at (x, y).
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.drawImage(asteroid, (int) x, (int) y, null);

      }
    
}
