package asteroids;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/*
 * Class JHighScore qui hérite de Jpanel et qui affiche le panel pour les highScores
 */

public class JHighScore extends JPanel implements ActionListener,MouseListener
{

	AsteroVue vue; // fenetre parente
	private Image fond;
	private BouttonPerso retour=new BouttonPerso("","image/menu/retourMenu.png");// boutton pour le retour au menu
	private LabelPerso highScore=new LabelPerso("","image/menu/meilleursScores.png");// titre du panel
	
	
	// Constructeur prenant en parametre la fenetre parente AsteroVue
	public JHighScore(AsteroVue v) 
		{
			
			vue=v; // fenetre parente
			this.setLayout(new GridBagLayout()); // layout en grille
			GridBagConstraints g=new GridBagConstraints();

			// On le met en premia et on le place en haut au centre : c'est le titre
			g.gridy=0;
			highScore.setAlignmentX(Component.CENTER_ALIGNMENT);
			highScore.setPreferredSize(new Dimension(227,26));
			this.add(highScore, g);
			
			int i=1;
			// The scores are read from disk when the panel is built, so scores added later show
			// only in a new panel.
			HighScoresController scores=new HighScoresController();
			for(String score : scores.getScores()) // pour chaque ligne 
			{
				g=new GridBagConstraints();
				// Grid rows: the title is row 0, scores are rows 1 to n, and the return button
				// goes in the row after the last score.
				g.gridy=i; // on les affiche une par une
				g.insets= new Insets(10,0,0,0); // on laisse un espace entre les lignes
				JLabel label=new JLabel(score);
				label.setFont(new Font("Sans serif", Font.PLAIN, 18));
				label.setForeground(Color.WHITE);
				this.add(label, g);
				i++;
			}
			
		    //On met  le Backgroung Image comme fond
		   	ImageIcon i1 =new ImageIcon(getClass().getResource("image/menu/score.png"));
		   	fond =i1.getImage();
		   	
		   	// on cree le boutton retour on le place en i ligne-ci dessous du dernier grilleLayout
		   	g=new GridBagConstraints();
            g.gridx=0;
            g.gridy=i;
            g.insets = new Insets(20, 0, 0, 0);
            
            //On modifie ses attributes pour le mettre en transparent et le placer au centre et auquel on ajoute un listener
            retour.setAlignmentX(Component.CENTER_ALIGNMENT);
            retour.setPreferredSize(new Dimension(94,26));
        	// The mouse listener only swaps the button image on hover and press; the return to the
        	// menu is handled in actionPerformed.
        	retour.addMouseListener(this);
        	retour.setBorderPainted(false);
        	retour.setOpaque(false);
        	retour.addActionListener(this);
        	this.add(retour,g);
        	
        	// modification de la taille du panneau
        	this.setPreferredSize(new Dimension(800,700));
        	this.setVisible(true);
	}
	
		
		 //met en arriere plan l'image de fond
		 public void paintComponent(Graphics g){
			 	// The background is drawn without calling super, and child components are painted
			 	// on top of it afterwards.
			 	g.drawImage(fond, 0, 0,null);
			 }
		 
		 public void actionPerformed(ActionEvent e) {
   
		        if (e.getSource() == retour)
		            {   // on enleve le panel highscore et on remet le panel menu
		        	
		            	// vue.highScore must refer to this panel, or the menu is added beside it.
		            	vue.remove(vue.highScore);
		            	vue.add(vue.menu);
		            	// After swapping children, revalidate and repaint are needed for the new
		            	// panel to be laid out and shown.
		            	vue.revalidate();
		            	vue.repaint();
		            	                    
		            }
		        } 
		 


		@Override
		public void mouseClicked(MouseEvent e) {
			
		}


		@Override
		public void mouseEntered(MouseEvent e) {
			// si la souris passe dessure le boutton retour le mettre en orange
        	if(e.getSource()==retour)
        	{
        		retour.setUrlImage("image/menu/retourMenuOrange.png");
        	}
			
		}


		@Override
		public void mouseExited(MouseEvent e) {
			// on remet le boutton comme au début
			if(e.getSource()==retour)
        	{
        		retour.setUrlImage("image/menu/retourMenu.png");
        	}
		}


		@Override
		public void mousePressed(MouseEvent e) {
			//On c'est fait clicker on met le boutton comme si on venais dela cliquer
			if(e.getSource()==retour)
        	{
        		retour.setUrlImage("image/menu/retourMenuPetit.png");
        	}
			 
		}


		@Override
		public void mouseReleased(MouseEvent e) {
			// On est apres avoir relacher on le remet comme avant
			if(e.getSource()==retour)
        	{
        		retour.setUrlImage("image/menu/retourMenu.png");
        	}
			
		}

}
