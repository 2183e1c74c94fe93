package asteroids;

import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;

/* Classe DessinInt qui dessine un entier avec des images
 * Attributes : image0,image1,...: les images de tout les chiffres de 0 à 9
 * la position choisi pour l'afficher
 *  */

public class DessinInt {
	private Integer entier; //  entier à dessiner
	private Image image0,image1,image2,image3,image4,image5,image6,image7,image8,image9;//image i = chiff i
	private int positionX;
	
	
	 //Constructeur :
	public DessinInt(Integer i,int x) 
    {
        super();
        this.entier=i;
        this.positionX=x;
        // Chargement des images
        ImageIcon i0=new ImageIcon(getClass().getResource("image/plateaux/im0.png"));
        image0=i0.getImage();
        ImageIcon i1=new ImageIcon(getClass().getResource("image/plateaux/im1.png"));
        image1=i1.getImage();
        ImageIcon i2=new ImageIcon(getClass().getResource("image/plateaux/im2.png"));
        image2=i2.getImage();
        ImageIcon i3=new ImageIcon(getClass().getResource("image/plateaux/im3.png"));
        image3=i3.getImage();
        ImageIcon i4=new ImageIcon(getClass().getResource("image/plateaux/im4.png"));
        image4=i4.getImage();
        ImageIcon i5=new ImageIcon(getClass().getResource("image/plateaux/im5.png"));
        image5=i5.getImage();
        ImageIcon i6=new ImageIcon(getClass().getResource("image/plateaux/im6.png"));
        image6=i6.getImage();
        ImageIcon i7=new ImageIcon(getClass().getResource("image/plateaux/im7.png"));
        image7=i7.getImage();
        ImageIcon i8=new ImageIcon(getClass().getResource("image/plateaux/im8.png"));
        image8=i8.getImage();
        ImageIcon i9=new ImageIcon(getClass().getResource("image/plateaux/im9.png"));
        image9=i9.getImage();
    }
    
    
	//Getteurs et setteur
	public Integer getEntier(){
		return entier;
	}
	
	
	public void setEntier(Integer inte)
	{
		entier=inte;
	}
	
	
	/* 
	* Fonction dessinerInt:
	* On écrit un entier en le transformant en chaine de caratère
	*Pour chaque caractère on le redimensionne à la taille 40*40 et on met son image choisi selon sa valeur
	*/
	public void dessinerInt(Graphics2D g) 
    {    
		 int i=0;
		 // entier must not be null here. A negative value yields a '-' that matches no case and
		 // draws nothing, but it still takes one slot.
		 String entierCar=entier.toString();
		 for(char chiffre: entierCar.toCharArray())
	        {
			 // Si le caractere est égal à 0 on met l'image du zero
	            switch(chiffre) 
	            {
	                // Each digit is drawn 40x40 at y = 10 and shifted 10 pixels right of
	                // positionX.
	                case '0' : g.drawImage(image0,i+positionX+10, 10, 40, 40,null); break;
	                case '1' : g.drawImage(image1,i+positionX+10, 10, 40, 40,null);  break;
	                case '2' : g.drawImage(image2,i+positionX+10, 10, 40, 40,null);  break;
	                case '3' : g.drawImage(image3,i+positionX+10, 10, 40, 40,null);  break;
	                case '4' : g.drawImage(image4,i+positionX+10, 10, 40, 40,null);  break;
	                case '5' : g.drawImage(image5,i+positionX+10, 10, 40, 40,null);  break;
	                case '6' : g.drawImage(image6,i+positionX+10, 10, 40, 40,null);  break;
	                case '7' : g.drawImage(image7,i+positionX+10, 10, 40, 40,null);  break;
	                case '8' : g.drawImage(image8,i+positionX+10, 10, 40, 40,null);  break;
	                case '9' : g.drawImage(image9,i+positionX+10, 10, 40, 40,null);  break;
	            }
	            // Digits are 20 pixels apart but 40 wide, so each one covers half of the previous
	            // one. For example, 305 with positionX 0 is drawn at x = 10, 30 and 50.
	            i= i+20;
	        }
	
    } 

}
