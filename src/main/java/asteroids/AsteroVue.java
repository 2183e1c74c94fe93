package asteroids;

import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/*
 * Classe AsteroVue qui hérite de JFrame : c'est la fenetre principale et elle
 * affiche le menu ou le panel vue (composant gerant le jeu) en fonction de si
 * on clique sur "Nouvelle Partie" ou no 
 */

public class AsteroVue extends JFrame {
	public AsteroMain jeu;
	public Menu menu;
	public JHighScore highScore;
	
	public AsteroVue() 
	{
		super("Depart"); // affiche le menu
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setLayout(new FlowLayout());
		// The frame starts on the menu; other panels replace it later through this frame's menu
		// and highScore fields.
		menu = new Menu(this);
		this.add(menu);  
		this.setVisible(true);
		this.setSize(700,750);
		this.setLocation(300, 100);
		this.setResizable(false);
		// pack() runs last, so the frame takes the preferred size of its content rather than the
		// 700x750 set above.
		this.pack();
	}
	
	 public static void main(String[] args) throws InterruptedException {
	        // The window is built on the Swing event thread, as Swing components require.
	        SwingUtilities.invokeLater(new Runnable(){public void run(){new AsteroVue();}});
	    }	
}
