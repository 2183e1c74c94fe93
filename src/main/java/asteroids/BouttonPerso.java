package asteroids;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/*
 * Classe BouttonPerso qui hérite de JButton :
 *  Un JButton spécifique dessiné avec une image
 */


public class BouttonPerso extends JButton{
	private String name;
	private Image title;
	private String urlImage;
	
    public BouttonPerso(String nom,String url) 
    {
        super();
     	this.urlImage=url;	
        this.name=nom;
    }
 
    
    public void setUrlImage(String url)
    {
    	this.urlImage=url;
    }
    
    
    public void paintComponent(Graphics g)
    {
    	// On met en arriere plan l'image du fond sur le Jbutton
        Graphics2D g2 = (Graphics2D)g;
        // The image is reloaded on every paint, so a new setUrlImage takes effect at the next
        // repaint.
        ImageIcon i=new ImageIcon(getClass().getResource(urlImage));
        title=i.getImage();
    	g2.drawImage(title, 0, 0,null);
    }
}
