package asteroids;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class LabelPerso extends JLabel {

	//Génération d'un numéro de série
	private static final long serialVersionUID = 1L;
	//Stocke le nom du label
	private String name;
	//Stocke l'image du label
	private Image title;	
	//Url de son image
	private String urlImage;
	
	/**
	 * The text is passed to JLabel, but the label shows only the image, because paintComponent
	 * draws the image and nothing else.
	 */
	public LabelPerso(String texte, String url) {
		super(texte);
		this.urlImage = url;
		this.name = texte;
		
		// The path is resolved relative to the asteroids package.
		ImageIcon ii = new ImageIcon(this.getClass().getResource(urlImage));
		title = ii.getImage();
	}
	
	/**
	 * super.paintComponent is not called, so no background or text is painted. The image is drawn
	 * unscaled at the top-left corner.
	 */
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.drawImage(title , 0, 0, null);
	}
	
	public void setName(String n) {
		this.name = n;
	}

}
