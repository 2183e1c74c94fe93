package asteroids;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This is the start panel. It holds the pseudo field and four image buttons. Each button has both
 * action and mouse listeners: clicks start actions, and the mouse swaps images.
 */
public class Menu extends JPanel implements ActionListener, MouseListener, KeyListener {
	
	//Vue
	AsteroVue vue;
	//Status du jeu : déjà joué ou non
	private boolean dejaJoue = true;
	//Boutons du menu
	private BouttonPerso jouer = new BouttonPerso("", "image/menu/jouer.png");
	private BouttonPerso highScore = new BouttonPerso("", "image/menu/meilleursScores.png");
	private BouttonPerso aide = new BouttonPerso("", "image/menu/aide.png");
	private BouttonPerso quitter = new BouttonPerso("", "image/menu/quitter.png");
	//Zone de saisie du pseudo
	private JTextField name = new JTextField(); 
	//Label pour le pseudo
	private LabelPerso pseudo = new LabelPerso("", "image/menu/pseudo.png");
	//Panel où est contenu le label le panseudo et la zone de saisie
	JPanel panelPseudo = new JPanel();
	//Status du jeu : première partie ou non
	private boolean premiere = true;
	/**
	 * This is the background image, drawn unscaled at (0, 0).
	 */
	private Image fond;

	//Constructeur
	public Menu(AsteroVue v) {
		//Récupérer la vue(fenêtre de l'application)
		vue = v;
		//Utilisation d'un gridBagLayout
		this.setLayout(new GridBagLayout());

		//Chargement de l'image du fond
		ImageIcon ii = new ImageIcon(this.getClass().getResource("image/menu/font.png"));
		//Récupération de l'image
		fond = ii.getImage();
		
		//Création d'un GridBagConstraints qui permet d'avoir les contrôles dans l'ordre et à la position souhaitée
		GridBagConstraints g = new GridBagConstraints();
		
		//Ajout du label pour le pseudo dans le panel
		g.gridx = 0;
		// panelPseudo keeps JPanel's default FlowLayout, which ignores these constraints. The
		// order of the add calls alone puts the label to the left of the field.
		g.gridy = 0;
		
		//Taille du label
		pseudo.setPreferredSize(new Dimension(102, 26));
		panelPseudo.add(pseudo, g);
		
		// A fresh GridBagConstraints is made for each control, so insets and positions set for one
		// control never carry over to the next.
		g = new GridBagConstraints();
		
		//Ajout de la zone de texte pour le pseudo dans le panel
		g.gridx = 1;
		g.gridy = 0;
		
		//Taille de la zone de texte
		name.setPreferredSize(new Dimension(150, 25)); 
		panelPseudo.add(name, g);
		
		g = new GridBagConstraints();
		
		//Ajout du panel pour le pseudo sur le panel principale
		g.gridx = 0;
		g.gridy = 0;
		
		//Rendre transparent le panel
		panelPseudo.setOpaque(false);
		// The pseudo row is row 0 of the main grid. The buttons use rows 1 to 4.
		this.add(panelPseudo, g);
		
		g = new GridBagConstraints();
		
		///////////////////////////////////////////////////
		////////////////// Jouer //////////////////////////
		///////////////////////////////////////////////////
		//Ajout du bouton jouer dans le panel
		g.gridx = 0;
		g.gridy = 1;
		// Each of the first three buttons gets 100 px below it, and "jouer" also gets 100 px
		// above. "quitter" has no inset.
		g.insets = new Insets(100, 0, 100, 0);
		
		//Alignement et taille du bouton
		jouer.setAlignmentX(CENTER_ALIGNMENT); 
		// The centring comes from GridBagLayout's default CENTER anchor.
		jouer.setPreferredSize(new Dimension(87, 26));
		
		jouer.addActionListener(this);
		jouer.addMouseListener(this);
		
		//Retirer les bordures du bouton
		jouer.setBorderPainted(false);
		//Rendre transparent le bouton
		jouer.setOpaque(false);
		
		this.add(jouer, g);
		
		g = new GridBagConstraints();
		
		///////////////////////////////////////////////////
		////////////////// High Score//////////////////////
		///////////////////////////////////////////////////
		//Ajout du bouton Scores dans le panel
		g.gridx = 0;
		g.gridy = 2;
		
		g.insets = new Insets(0, 0, 100, 0);
		
		//Alignement et taille du bouton
		highScore.setAlignmentX(CENTER_ALIGNMENT);
		highScore.setPreferredSize(new Dimension(227, 26));
		
		highScore.addActionListener(this);
		highScore.addMouseListener(this);
		//Retirer les bordures du bouton
		highScore.setBorderPainted(false);
		//Rendre transparent le bouton
		highScore.setOpaque(false);
		
		this.add(highScore, g);
		
		g = new GridBagConstraints();
		
		///////////////////////////////////////////////////
		////////////////// Aider///////////////////////////
		///////////////////////////////////////////////////
		//Ajout du bouton Aide dans le panel
		g.gridx = 0;
		g.gridy = 3;
		g.insets = new Insets(0, 0, 100, 0);
		
		//Alignement et taille du bouton
		aide.setAlignmentX(CENTER_ALIGNMENT);
		aide.setPreferredSize(new Dimension(60, 26));
		
		aide.addActionListener(this);
		aide.addMouseListener(this);
		//Retirer les bordures du bouton
		aide.setBorderPainted(false);
		//Rendre transparent le bouton
		aide.setOpaque(false);
		
		this.add(aide, g);
		
		g = new GridBagConstraints();
		
		///////////////////////////////////////////////////
		////////////////// Quitter ////////////////////////
		///////////////////////////////////////////////////
		//Ajouter le bouton quitter
		g.gridx = 0;
		g.gridy = 4;
	
		//Taille du bouton
		quitter.setPreferredSize(new Dimension(106, 26));
		//Alignement du bouton
		quitter.setAlignmentX(CENTER_ALIGNMENT);
		//Retirer les bordures du bouton
		quitter.setBorderPainted(false); 
		
		quitter.addActionListener(this);
		quitter.addMouseListener(this);
		//Rendre transparent le bouton
		quitter.setOpaque(false);
	
		this.add(quitter, g);

		//Ajouter un keylistener sur le panel
		this.addKeyListener(this);
		
		//Taille par défaut du panel
		this.setPreferredSize(new Dimension(800, 700));
		// Preferred size is 800×700.
		this.setVisible(true);
	}

	@Override
	//Récupérer le pseudo d'un joueur
	public String getName() {
		// This overrides Component.getName. Any caller asking this panel for its name gets the
		// typed pseudo, not a component name.
		return name.getText();
	}
	
	//Afficher le fond du menu
	public void paintComponent(Graphics g) {
		g.drawImage(fond, 0, 0, null);
	}

	//Gestion des clic sur les boutons
	public void actionPerformed(ActionEvent e) {
		//Si le bouton jouer est cliqué
		if (e.getSource() == jouer) {
			//Si le champ du pseudo n'a pas été rempli
			if (name.getText().equals("")) {
				//Afficher un panel d'alerte pour remplir le champ dupeudo
				JOptionPane.showMessageDialog(this, "Veuillez saisir votre nom!");
			} else {
				//Lancement d'une partie
				vue.jeu = new AsteroMain(vue, "jeu");
				// This line is reached only when the pseudo is non-empty. A pseudo made of spaces
				// passes the check. A new AsteroMain is built on every click.
				vue.addKeyListener(vue.jeu);	
				vue.remove(vue.menu);
				vue.add(vue.jeu);
				vue.revalidate();
				//Rappel de la méthode pour avoir le focus sur le JPanel
				vue.setVisible(false);
				// Hiding and showing the frame again gives it back the focus, so its key listener
				// receives the game's key events.
				vue.setVisible(true);
				vue.repaint();
				// premiere is also set to false by the tutorial button.
				premiere = false;
			}
		}
		//Si le bouton high score est cliqué
		if (e.getSource() == highScore) {
			//Ouvrir le fichier sauvegarde du high score
			try {
				// The stream is used only to test whether score.txt exists in the working
				// directory, so each click decides from whether it opens at that moment.
				new FileInputStream("score.txt").close();
				dejaJoue = true;
			//Si une exception est levée
			} catch (IOException erreur) {
				//Le joueur ne n'a pas déjà joué
				dejaJoue = false;
			}
			//Si le fichier de sauvegarde score.txt existe
			if(dejaJoue) { 
				//Création du JPanel d'affichage d'un high score
				vue.highScore = new JHighScore(vue);
				//Retirer le menu du JFrame
				vue.remove(vue.menu);
				//Ajouter le High Score dans le JFrame
				vue.add(vue.highScore);
				//Réactualisation de la conteneur
				vue.revalidate();
				//Réactualisation de l'affichage
				vue.repaint();
			//Si personne n'a encore joué
			} else {
				// This message is shown when score.txt could not be opened on this click.
				JOptionPane.showMessageDialog(this, "Personne n'a joué à ce jeu");
			}
		}
		//Si un clic est détecté sur le bouton tutoriel
		if (e.getSource() == aide) {
			//Lancement du tutoriel
			vue.jeu = new AsteroMain(vue, "aide");
			vue.addKeyListener(vue.jeu);	
			vue.remove(vue.menu);
			vue.add(vue.jeu);
			vue.revalidate();
			//Rappel de la méthode pour avoir le focus sur le JPanel
			vue.setVisible(false);
			vue.setVisible(true);
			vue.repaint();
			premiere = false;
		}
		//Si le bouton quitter a été cliqué
		if (e.getSource() == quitter) {
			// This ends the JVM at once from the menu.
			System.exit(0);
		}		
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {}

	//Changement d'image au clic de la souris
	@Override
	public void mousePressed(MouseEvent e) {
		// Pressing shows the small image.
		if (e.getSource() == jouer) {
			jouer.setUrlImage("image/menu/jouerPetit.png");
		}
		if (e.getSource() == highScore) {
			highScore.setUrlImage("image/menu/meilleursScoresPetit.png");
		}
		if (e.getSource() == aide) {
			aide.setUrlImage("image/menu/aidePetit.png");
		}
		if (e.getSource() == quitter) {
			quitter.setUrlImage("image/menu/quitterPetit.png");
		}
	}

	//Changement d'image au relâchement de la souris
	@Override
	public void mouseReleased(MouseEvent e) {
		// Releasing restores the plain image even if the pointer is still over the button, so the
		// orange image returns only on the next enter.
		if (e.getSource() == jouer) {
			jouer.setUrlImage("image/menu/jouer.png");
		}
		if (e.getSource() == highScore) {
			highScore.setUrlImage("image/menu/meilleursScores.png");
		}
		if (e.getSource() == aide) {
			aide.setUrlImage("image/menu/aide.png");
		}
		if (e.getSource() == quitter) {
			quitter.setUrlImage("image/menu/quitter.png");
		}
	}

	//Changement d'image au passagede la souris
	@Override
	public void mouseEntered(MouseEvent e) {
		// Hovering shows the orange image. mouseExited restores the plain one.
		if (e.getSource() == jouer) {
			jouer.setUrlImage("image/menu/jouerOrange.png");
		}
		if (e.getSource() == highScore) {
			highScore.setUrlImage("image/menu/meilleursScoresOrange.png");
		}
		if (e.getSource() == aide) {
			aide.setUrlImage("image/menu/aideOrange.png");
		}
		if (e.getSource() == quitter) {
			quitter.setUrlImage("image/menu/quitterOrange.png");
		}
	}

	//Changement d'image à la sortie de la souris
	@Override
	public void mouseExited(MouseEvent e) {
		if (e.getSource() == jouer) {
			jouer.setUrlImage("image/menu/jouer.png");
		}
		if (e.getSource() == highScore) {
			highScore.setUrlImage("image/menu/meilleursScores.png");
		}
		if (e.getSource() == aide) {
			aide.setUrlImage("image/menu/aide.png");
		}
		if (e.getSource() == quitter) {
			quitter.setUrlImage("image/menu/quitter.png");
		}
		
	}

	@Override
	//Gestion du clavier
	public void keyTyped(KeyEvent e) {
		
	}

	/**
	 * Key events reach this panel only while it has keyboard focus.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		//Si la touche pressée est "entrée" et que le panel est activé
		if (this.isEnabled() && e.getKeyCode() == KeyEvent.VK_ENTER) {
			System.out.println("tout");
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
	}

}
