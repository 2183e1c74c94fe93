/*
 * Runs one Asteroids-style session inside a Swing panel. The constructor loads the background and
 * sounds, builds either the help scene or the level held by the level counter, and then starts a
 * 10 ms Swing timer. On each timer tick, actionPerformed checks lives, black-hole suction and
 * collisions, then turns the held-key flags into rotation, braking and thrust. The key handlers
 * mostly set those flags; they also fire shots, open the quit dialog and respawn the rocket.
 * paintComponent draws the scene and prunes shots, asteroids and explosions that are no longer
 * visible, cancelling their tasks. start(n) tears down part of the previous level and rebuilds the
 * lists through one niveauN method, while arreterJeu cancels every task, records the score and
 * swaps the panel back to the menu.
 */
package asteroids;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

public class AsteroMain extends JPanel implements ActionListener, KeyListener {

    /**
     * Panel size in pixels. It is the preferred size set in the constructor and the size every
     * background image is stretched to; for example, the rocket start point (400, 350) is its
     * centre.
     */
    private int frameHeight = 700, frameWidth = 800;

    /**
     * Variable gérant l'affichage (la fusée commence et continue sa course)
     */
    private boolean go;

    /**
     * fond is the background drawn first on every frame and is swapped by most level methods;
     * textAide is loaded and drawn only in help mode.
     */
    private Image fond, textAide;

    /**
     * Variables gérents les touches du clavier appuyées
     */
    private boolean isUpPressed, isDownPressed, isSpacePressed, isLeftPressed, isRightPressed;

    /**
     * "jeu" runs a game; any other value shows the help scene. It is compared with equals, so it
     * must not be null.
     */
    private String mode;

    private boolean asteroidsLibre, explosionsLibre, tirsLibre;

    /**
     * Raised while the quit confirmation dialog is open and cleared when it closes; arreterJeu
     * also clears it. It is public so other objects can read it.
     */
    public boolean pause;

    /**
     * Variables contenant la Fusée, le TrouNoir et le Martien
     */
    public Fusee rocket;
    /**
     * Once activated, the timer tick tests only the rocket against this black hole and moves to
     * the next level when the rocket is drawn in.
     */
    public TrouNoir trou;
    /**
     * Replaced by each level method; its visibility is part of the condition that activates the
     * black hole.
     */
    public Martian martian;

    /**
     * Variables contenant les Asteroides, les Etoiles, les Tirs et les
     * Explosions
     */
    private ArrayList<Asteroid> asteroids;

    /**
     * Rebuilt by start. Each star is a task started with execute and cancelled on a level change
     * or at exit.
     */
    public ArrayList<Star> stars;

    /**
     * Holds shots from the rocket (tagged "fusee") and from other shooters; pressing SPACE adds a
     * shot only while fewer than six are listed.
     */
    public ArrayList<Tir> tirs;

    /**
     * Each explosion stays in the list while visible and is cancelled and removed by
     * paintComponent once it is not.
     */
    public ArrayList<Explosion> explosions;

    /**
     * Static, so every panel shares the view set by the most recently built one. arreterJeu uses
     * it to show the menu and to read the player's name.
     */
    public static AsteroVue vue;

    /**
     * Calls actionPerformed on the Swing event thread every 10 ms until arreterJeu stops it.
     */
    private Timer timer;

    /**
     * Drawable integers that hold lives, level and score; getters, setters and the level logic all
     * read and write them through getEntier and setEntier.
     */
    private DessinInt score, vies, niveau;

    /**
     * music loops from construction until the game stops, sonAccelerer loops while UP is held, and
     * sonTir is handed to each shot the rocket fires.
     */
    private AudioClip music, sonAccelerer, sonTir;

    /**
     * Explosion sounds that the panel never plays itself; they are exposed through getters.
     */
    private AudioClip sonMartianEx, sonMartianEx2, sonAsteroidEx, sonFuseeEx;

    /**
     * Initialisation du panneau de jeu
     *
     * @param view
     * @param mode il y correspond au mode aide et jeu
     */
    public AsteroMain(final AsteroVue view, String mode) {
        // The static view is overwritten here, so a second panel would redirect arreterJeu for the
        // first one as well.
        vue = view;
        this.mode = mode;
        /**
         * Initialisation du pannel
         */
        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space.png"));
        // Default background; the level methods from 2 upward and aide replace it.
        fond = ii.getImage();
        // The counters are created before start runs, because start reads the level counter and
        // adds to the score.
        vies = new DessinInt(10, 720);
        niveau = new DessinInt(1, 360);
        score = new DessinInt(0, 10);

        // Each sound is looked up as a class resource relative to the asteroids package.
        URL url = AsteroMain.class.getResource("son/KiDCuDi-EmbraceTheMartian.wav");
        music = Applet.newAudioClip(url);

        // The music starts looping in both modes and stops only in arreterJeu or while the quit
        // dialog is open.
        music.loop();

        // Tir sits in the same package, so this lookup uses the same base path as the others.
        URL urlTir = Tir.class.getResource("son/tir.wav");
        sonTir = Applet.newAudioClip(urlTir);

        URL urlAcc = AsteroMain.class.getResource("son/acceleration.wav");
        sonAccelerer = Applet.newAudioClip(urlAcc);

        URL urlMartianEx = AsteroMain.class.getResource("son/ufoDestroy.wav");
        sonMartianEx = Applet.newAudioClip(urlMartianEx);

        URL urlMartianEx2 = AsteroMain.class.getResource("son/ufoDestroy2.wav");
        sonMartianEx2 = Applet.newAudioClip(urlMartianEx2);

        URL urlAsteroidEx = AsteroMain.class.getResource("son/asteroidDestroy.wav");
        sonAsteroidEx = Applet.newAudioClip(urlAsteroidEx);

        URL urlFuseeEx = AsteroMain.class.getResource("son/fuseeDestroy.wav");
        sonFuseeEx = Applet.newAudioClip(urlFuseeEx);

        // Builds the scene before the timer exists. The first tick and first paint dereference
        // rocket, and in game mode trou and martian, which would fail if still null.
        if (mode.equals("jeu")) {
            start(niveau.getEntier());
        } else {
            aide();
        }

        // 800 × 700 panel, hidden from layout until shown.
        setPreferredSize(new Dimension(frameWidth, frameHeight));
        setVisible(true);

        // The game begins unpaused.
        pause = false;

        // The listener is this panel. The timer is started last, so no tick can run against a
        // half-built scene.
        timer = new Timer(10, this);
        timer.start();

    }

    /**
     * getter/setter
     *
     * @return/l'int à mettre à jour
     */
    public Integer getScore() {
        // The getters and setters below go straight to the shared counters, so a change from
        // another object shows on the next painted frame.
        return score.getEntier();
    }

    public void setScore(Integer value) {
        score.setEntier(value);
    }

    public Integer getVies() {
        return vies.getEntier();
    }

    public void setVies(Integer value) {
        vies.setEntier(value);
    }

    public Integer getNiveau() {
        return niveau.getEntier();
    }

    public void setNiveau(Integer value) {
        niveau.setEntier(value);
    }

    public AudioClip getSonAsteroidEx() {
        return sonAsteroidEx;
    }

    public AudioClip getSonMartianEx() {
        return sonMartianEx;
    }

    public AudioClip getSonMartianEx2() {
        return sonMartianEx2;
    }

    public AudioClip getSonFuseeEx() {
        return sonFuseeEx;
    }

    /**
     * Synchronized on this panel, the same lock keyPressed takes. It returns the live list, not a
     * copy.
     */
    public synchronized ArrayList<Asteroid> getAsteroids() {
        return asteroids;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    /**
     * The UP flag drives thrust each tick and the flame drawing; setUpPressed lets other objects
     * change it without a key event.
     */
    public boolean isUpPressed() {
        return isUpPressed;
    }

    public void setUpPressed(boolean upPressed) {
        isUpPressed = upPressed;
    }

    /**
     * go stays false after a level is built until UP is pressed, and the tick runs shot and rocket
     * collision tests only while it is true.
     */
    public boolean isGo() {
        return go;
    }

    public void setGo(boolean go) {
        this.go = go;
    }

    @Override
    public void paintComponent(Graphics g) {
        // Clears the panel before anything is drawn over it.
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        /**
         * Afficher peu importe le cas la fusée, les tirs et l'image lié au
         * plateau de jeu
         */
        if (mode.equals("aide")) {
            // Help mode draws only the background, the help image at (0, 90) sized 300 × 500, the
            // rocket and its shots.
            g.drawImage(fond, 0, 0, frameWidth, frameHeight, null);
            g.drawImage(textAide, 0, 90, 300, 500, null);

            if (rocket.isVisible()) {
                rocket.dessine(g2);
            }

            // Invisible shots are collected first and removed after the loop, because removing
            // from tirs inside the for-each would throw ConcurrentModificationException.
            ArrayList<Tir> oldTirs = new ArrayList<Tir>();
            if (!tirs.isEmpty()) {
                for (Tir tir : tirs) {
                    if (tir.isVisible()) {
                        tir.dessine(g2);
                    } else {
                        oldTirs.add(tir);
                    }
                }
            }

            if (!oldTirs.isEmpty()) {
                for (Tir tir : oldTirs) {
                    // Cancelling the shot's task before dropping it from the list stops it from
                    // running on once it is no longer drawn.
                    tir.cancel(true);
                    tirs.remove(tir);
                }
            }
        } else {
            // Game mode paints in layers: background, black hole, stars, asteroids, martian,
            // rocket, shots, explosions, then counters, so each later item appears on top.
            g.drawImage(fond, 0, 0, frameWidth, frameHeight, null);

            trou.dessine(g2);

            /**
             * Affichage des étoiles
             */
            for (Star star : stars) {
                star.dessine(g2);
            }

            /**
             * Déssiner le/les asteroides que s'il y en a un
             */
            ArrayList<Asteroid> oldAsteroids = new ArrayList<Asteroid>();
            // Asteroids follow the same collect-then-remove pruning as shots. An empty list here,
            // with an invisible martian, is what lets the tick activate the black hole.
            if (!asteroids.isEmpty()) {
                for (Asteroid asteroid : getAsteroids()) {
                    if (asteroid.isVisible()) {
                        asteroid.dessine(g2);
                    } else {
                        oldAsteroids.add(asteroid);
                    }
                }
            }

            if (!oldAsteroids.isEmpty()) {
                for (Asteroid ast : oldAsteroids) {
                    // Each pruned asteroid's task is cancelled as it leaves the list.
                    ast.cancel(true);
                    asteroids.remove(ast);
                }
            }

            // An invisible martian is cancelled on every frame but kept, because its isVisible
            // result still feeds the black-hole test in actionPerformed.
            if (martian.isVisible()) {
                martian.dessine(g2);
            } else {
                martian.cancel(true);
            }

            // The rocket is drawn only while visible; the S key brings it back once it is hidden.
            if (rocket.isVisible()) {
                rocket.dessine(g2);
            }

            // Shot pruning repeats in game mode and works the same way as in help mode.
            ArrayList<Tir> oldTirs = new ArrayList<Tir>();
            if (!tirs.isEmpty()) {
                for (Tir tir : tirs) {
                    if (tir.isVisible()) {
                        tir.dessine(g2);
                    } else {
                        oldTirs.add(tir);
                    }
                }
            }

            if (!oldTirs.isEmpty()) {
                for (Tir tir : oldTirs) {
                    tir.cancel(true);
                    tirs.remove(tir);
                }
            }

            // Finished explosions are pruned the same way, so the list holds only explosions still
            // on screen.
            ArrayList<Explosion> oldExplosions = new ArrayList<Explosion>();
            if (!explosions.isEmpty()) {
                for (Explosion explosion : explosions) {
                    if (explosion.isVisible()) {
                        explosion.dessine(g2);
                    } else {
                        oldExplosions.add(explosion);
                    }
                }
            }

            if (!oldExplosions.isEmpty()) {
                for (Explosion explosion : oldExplosions) {
                    explosion.cancel(true);
                    explosions.remove(explosion);
                }
            }

            /**
             * Affichage du score, du nombre de vie et du niveau
             */
            vies.dessinerInt(g2);

            // The score and level are drawn after every sprite, so they stay readable on top.
            score.dessinerInt(g2);

            niveau.dessinerInt(g2);
        }

        // This sits outside the mode branch, so the flame shows in both modes whenever UP is held
        // and the rocket is visible.
        if (isUpPressed && rocket.isVisible()) {
            rocket.dessineFlamme(g2);
        }

    }

    /**
     * Générer l'aide
     */
    public void aide() {
        // The help scene creates only the shot list and the rocket. asteroids, stars, martian and
        // trou stay null, so game-only paths must check mode first, as actionPerformed and
        // arreterJeu do.
        tirs = new ArrayList<Tir>();

        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space2.jpg"));
        fond = ii.getImage();

        ImageIcon ii2 = new ImageIcon(this.getClass().getResource("image/aide/aide2.png"));
        textAide = ii2.getImage();

        // The rocket starts at (400, 350), the panel centre, with the same four arguments used at
        // every level start.
        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        // execute starts the rocket's task, and replacer then puts it in its starting position.
        rocket.execute();
        rocket.replacer();
    }

    /**
     * permet de gérer le niveau de jeu en cours
     *
     * @param niveau le niveau à lancer
     */
    public void start(int niveau) {

        /**
         * Attendre que le joueur appuie sur la flèche du haut
         */
        go = false;

        // On the first call nothing exists yet, so only later levels cancel the previous rocket,
        // black hole and stars before their references are overwritten.
        if (niveau != 1) {
            rocket.cancel(true);
            trou.cancel(true);
            for (Star s : stars) {
                s.cancel(true);
            }
        }

        /**
         * Générations les variables et réinitialisation des paramètres
         */
        stars = new ArrayList<Star>();
        // Fresh lists replace the old ones, so shots and explosions from the previous level are no
        // longer drawn or collision-tested.
        asteroids = new ArrayList<Asteroid>();
        tirs = new ArrayList<Tir>();
        explosions = new ArrayList<Explosion>();

        tirsLibre = true;
        explosionsLibre = true;
        asteroidsLibre = true;

        /**
         * permet de générer la scène de jeu selon le niveau de départ d'origine
         * proportionnelle au niveau suivant si le joueur en a déjà finit un
         */
        switch (niveau) {
            // Level 1 adds nothing to the score; every higher level adds 100 first. For example,
            // reaching level 3 with 250 points gives 350.
            case 1:
                niveau1();
                break;

            case 2:
                score.setEntier(score.getEntier() + 100);
                niveau2();
                break;

            case 3:
                score.setEntier(score.getEntier() + 100);
                niveau3();
                break;

            case 4:
                score.setEntier(score.getEntier() + 100);
                niveau4();
                break;

            case 5:
                score.setEntier(score.getEntier() + 100);
                niveau5();
                break;

            case 6:
                score.setEntier(score.getEntier() + 100);
                niveau6();
                break;

            case 7:
                score.setEntier(score.getEntier() + 100);
                niveau7();
                break;

            case 8:
                score.setEntier(score.getEntier() + 100);
                niveau8();
                break;

            case 9:
                score.setEntier(score.getEntier() + 100);
                niveau9();
                break;

            // Any level number above 9 also adds 100 and rebuilds level 9's layout, so play
            // continues past the last distinct level.
            default:
                score.setEntier(score.getEntier() + 100);
                niveau9();
                break;
        }

        // Cleared again after building, so the new level waits for an UP press before collisions
        // are tested.
        go = false;

    }

    /**
     * Afficher le premier niveau
     */
    private void niveau1() {
        // Nine stars cycling through three images; adding them all before starting any keeps the
        // list complete while their tasks run.
        Star s = new Star(this, "image/plateaux/star1.png");
        stars.add(s);
        Star s2 = new Star(this, "image/plateaux/star3.png");
        stars.add(s2);
        Star s3 = new Star(this, "image/plateaux/star4.png");
        stars.add(s3);
        Star s4 = new Star(this, "image/plateaux/star1.png");
        stars.add(s4);
        Star s8 = new Star(this, "image/plateaux/star3.png");
        stars.add(s8);
        Star s6 = new Star(this, "image/plateaux/star4.png");
        stars.add(s6);
        Star s41 = new Star(this, "image/plateaux/star1.png");
        stars.add(s41);
        Star s5 = new Star(this, "image/plateaux/star3.png");
        stars.add(s5);
        Star s1 = new Star(this, "image/plateaux/star4.png");
        stars.add(s1);

        // Stars are started only after the list is full.
        for (Star star : stars) {
            star.execute();
        }

        // Each asteroid gets three image paths and three integers, passed unchanged. Level 1 has
        // four asteroids.
        Asteroid t9 = new Asteroid(this, "image/asteroids/asteroidIce3.png", "image/asteroids/asteroidIce3Demi1.png", "image/asteroids/asteroidIce3Demi2.png", 42, 25, 25);
        asteroids.add(t9);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t = new Asteroid(this, "image/asteroids/asteroidEgsBlue.png", "image/asteroids/asteroidEgsBlueDemi1.png", "image/asteroids/asteroidEgsBlueDemi2.png", 36, 27, 22);
        asteroids.add(t);

        // The martian's numeric argument falls with each level: 180 here, then 120, 90, 60, 40,
        // 20, and 0 from level 7 on.
        martian = new Martian(this, 180.0, "image/martien/ribery1.png", "image/martien/ribery2.png");

        // Asteroid tasks start only once every asteroid is listed and the martian has been
        // created.
        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        martian.execute();

        // Rocket, then black hole, are created and started; replacer runs last to position the
        // rocket.
        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        rocket.execute();

        trou = new TrouNoir(this);
        trou.execute();

        rocket.replacer();
    }

    /**
     * Afficher le second niveau
     */
    private void niveau2() {
        // start has just emptied stars and nothing is added here, so this loop starts nothing and
        // level 2 draws no stars.
        for (Star star : stars) {
            star.execute();
        }
        // Five asteroids for level 2.
        Asteroid t7 = new Asteroid(this, "image/asteroids/asteroidIce.png", "image/asteroids/asteroidIceDemi1.png", "image/asteroids/asteroidIceDemi2.png", 77, 48, 28);
        asteroids.add(t7);
        Asteroid t3 = new Asteroid(this, "image/asteroids/asteroidEgs.png", "image/asteroids/asteroidEgsDemi1.png", "image/asteroids/asteroidEgsDemi2.png", 36, 27, 22);
        asteroids.add(t3);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t8 = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t8);

        // Martian with argument 120 for level 2.
        martian = new Martian(this, 120.0, "image/martien/jordan1.png", "image/martien/jordan2.png");

        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        // Level 2 uses the same background as the help scene.
        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space2.jpg"));
        fond = ii.getImage();

        martian.execute();

        // Same rocket setup as level 1; replacer again runs after the black hole starts.
        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        rocket.execute();

        trou = new TrouNoir(this);
        trou.execute();

        rocket.replacer();
    }

    /**
     * Afficher le troisième niveau
     */
    private void niveau3() {
        // Nine stars, the same set as level 1.
        Star s = new Star(this, "image/plateaux/star1.png");
        stars.add(s);
        Star s2 = new Star(this, "image/plateaux/star3.png");
        stars.add(s2);
        Star s3 = new Star(this, "image/plateaux/star4.png");
        stars.add(s3);
        Star s4 = new Star(this, "image/plateaux/star1.png");
        stars.add(s4);
        Star s8 = new Star(this, "image/plateaux/star3.png");
        stars.add(s8);
        Star s6 = new Star(this, "image/plateaux/star4.png");
        stars.add(s6);
        Star s41 = new Star(this, "image/plateaux/star1.png");
        stars.add(s41);
        Star s5 = new Star(this, "image/plateaux/star3.png");
        stars.add(s5);
        Star s1 = new Star(this, "image/plateaux/star4.png");
        stars.add(s1);

        for (Star star : stars) {
            star.execute();
        }

        // Six asteroids for level 3.
        Asteroid t9 = new Asteroid(this, "image/asteroids/asteroidIce3.png", "image/asteroids/asteroidIce3Demi1.png", "image/asteroids/asteroidIce3Demi2.png", 42, 25, 25);
        asteroids.add(t9);
        Asteroid t7 = new Asteroid(this, "image/asteroids/asteroidIce.png", "image/asteroids/asteroidIceDemi1.png", "image/asteroids/asteroidIceDemi2.png", 77, 48, 28);
        asteroids.add(t7);
        Asteroid t3 = new Asteroid(this, "image/asteroids/asteroidEgs.png", "image/asteroids/asteroidEgsDemi1.png", "image/asteroids/asteroidEgsDemi2.png", 36, 27, 22);
        asteroids.add(t3);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t8 = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t8);

        // Here the rocket is created early but started only after the black hole, just before
        // replacer.
        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);

        // Martian with argument 90 for level 3.
        martian = new Martian(this, 90.0, "image/martien/paulMorel1.png", "image/martien/paulMorel2.png");

        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space3.jpg"));
        fond = ii.getImage();

        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        martian.execute();

        trou = new TrouNoir(this);
        trou.execute();

        rocket.execute();
        rocket.replacer();
    }

    /**
     * Afficher le corps du quatrieme niveau
     */
    private void niveau4() {
        // Nine stars drawn from star2, star4 and star3 instead of star1.
        Star s = new Star(this, "image/plateaux/star2.png");
        stars.add(s);
        Star s1 = new Star(this, "image/plateaux/star4.png");
        stars.add(s1);
        Star s2 = new Star(this, "image/plateaux/star3.png");
        stars.add(s2);
        Star s3 = new Star(this, "image/plateaux/star2.png");
        stars.add(s3);
        Star s4 = new Star(this, "image/plateaux/star4.png");
        stars.add(s4);
        Star s5 = new Star(this, "image/plateaux/star3.png");
        stars.add(s5);
        Star s6 = new Star(this, "image/plateaux/star2.png");
        stars.add(s6);
        Star s7 = new Star(this, "image/plateaux/star4.png");
        stars.add(s7);
        Star s8 = new Star(this, "image/plateaux/star3.png");
        stars.add(s8);

        for (Star star : stars) {
            star.execute();
        }

        // Six asteroids, two of them red variants.
        Asteroid t7 = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t7);
        Asteroid t = new Asteroid(this, "image/asteroids/asteroidRed.png", "image/asteroids/asteroidRedDemi1.png", "image/asteroids/asteroidRedDemi2.png", 77, 48, 28);
        asteroids.add(t);
        Asteroid t3 = new Asteroid(this, "image/asteroids/asteroidEgs.png", "image/asteroids/asteroidEgsDemi1.png", "image/asteroids/asteroidEgsDemi2.png", 36, 27, 22);
        asteroids.add(t3);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2Red.png", "image/asteroids/asteroid2RedDemi1.png", "image/asteroids/asteroid2RedDemi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t8 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t8);

        // Martian with argument 60 for level 4.
        martian = new Martian(this, 60.0, "image/martien/chou1.png", "image/martien/chou2.png");

        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space4.jpg"));
        fond = ii.getImage();

        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        martian.execute();

        trou = new TrouNoir(this);
        trou.execute();

        // The rocket is built last, and replacer follows its start.
        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        rocket.execute();
        rocket.replacer();
    }

    /**
     * Afficher le cinquieme niveau
     */
    private void niveau5() {
        // Six stars for level 5.
        Star s = new Star(this, "image/plateaux/star1.png");
        stars.add(s);
        Star s2 = new Star(this, "image/plateaux/star3.png");
        stars.add(s2);
        Star s3 = new Star(this, "image/plateaux/star4.png");
        stars.add(s3);
        Star s4 = new Star(this, "image/plateaux/star1.png");
        stars.add(s4);
        Star s8 = new Star(this, "image/plateaux/star3.png");
        stars.add(s8);
        Star s6 = new Star(this, "image/plateaux/star4.png");
        stars.add(s6);

        for (Star star : stars) {
            star.execute();
        }

        // Eight asteroids, with ice and rock variants repeated.
        Asteroid t9 = new Asteroid(this, "image/asteroids/asteroidIce3.png", "image/asteroids/asteroidIce3Demi1.png", "image/asteroids/asteroidIce3Demi2.png", 42, 25, 25);
        asteroids.add(t9);
        Asteroid t7 = new Asteroid(this, "image/asteroids/asteroidIce.png", "image/asteroids/asteroidIceDemi1.png", "image/asteroids/asteroidIceDemi2.png", 77, 48, 28);
        asteroids.add(t7);
        Asteroid t = new Asteroid(this, "image/asteroids/asteroidIce.png", "image/asteroids/asteroidIceDemi1.png", "image/asteroids/asteroidIceDemi2.png", 77, 48, 28);
        asteroids.add(t);
        Asteroid t3 = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t3);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t8 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t8);
        Asteroid t1 = new Asteroid(this, "image/asteroids/asteroidEgsBlue.png", "image/asteroids/asteroidEgsBlueDemi1.png", "image/asteroids/asteroidEgsBlueDemi2.png", 36, 27, 22);
        asteroids.add(t1);

        // Martian with argument 40 for level 5.
        martian = new Martian(this, 40.0, "image/martien/jll_1.png", "image/martien/jll_2.png");

        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space5.jpg"));
        fond = ii.getImage();

        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        martian.execute();

        trou = new TrouNoir(this);
        trou.execute();

        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        rocket.execute();

        rocket.replacer();
    }

    /**
     * Afficher le sixième niveau
     */
    private void niveau6() {
        // Six stars, the same set as level 5.
        Star s = new Star(this, "image/plateaux/star1.png");
        stars.add(s);
        Star s2 = new Star(this, "image/plateaux/star3.png");
        stars.add(s2);
        Star s3 = new Star(this, "image/plateaux/star4.png");
        stars.add(s3);
        Star s4 = new Star(this, "image/plateaux/star1.png");
        stars.add(s4);
        Star s8 = new Star(this, "image/plateaux/star3.png");
        stars.add(s8);
        Star s6 = new Star(this, "image/plateaux/star4.png");
        stars.add(s6);

        for (Star star : stars) {
            star.execute();
        }

        // Eight asteroids for level 6.
        Asteroid t9 = new Asteroid(this, "image/asteroids/asteroidIce3.png", "image/asteroids/asteroidIce3Demi1.png", "image/asteroids/asteroidIce3Demi2.png", 42, 25, 25);
        asteroids.add(t9);
        Asteroid t7 = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t7);
        Asteroid t4 = new Asteroid(this, "image/asteroids/asteroidIce.png", "image/asteroids/asteroidIceDemi1.png", "image/asteroids/asteroidIceDemi2.png", 77, 48, 28);
        asteroids.add(t4);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2Red.png", "image/asteroids/asteroid2RedDemi1.png", "image/asteroids/asteroid2RedDemi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t8 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t8);
        Asteroid t3 = new Asteroid(this, "image/asteroids/asteroidEgs.png", "image/asteroids/asteroidEgsDemi1.png", "image/asteroids/asteroidEgsDemi2.png", 36, 27, 22);
        asteroids.add(t3);
        Asteroid t = new Asteroid(this, "image/asteroids/asteroidEgsBlue.png", "image/asteroids/asteroidEgsBlueDemi1.png", "image/asteroids/asteroidEgsBlueDemi2.png", 36, 27, 22);
        asteroids.add(t);

        // Martian with argument 20 for level 6.
        martian = new Martian(this, 20.0, "image/martien/cartoch1.png", "image/martien/cartoch2.png");

        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space6.jpg"));
        fond = ii.getImage();

        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        martian.execute();

        trou = new TrouNoir(this);
        trou.execute();

        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        rocket.execute();

        rocket.replacer();
    }

    /**
     * Afficher le septieme niveau
     */
    private void niveau7() {
        // Ten stars, the first level to use star5.
        Star s41 = new Star(this, "image/plateaux/star1.png");
        stars.add(s41);
        Star s5 = new Star(this, "image/plateaux/star3.png");
        stars.add(s5);
        Star s6 = new Star(this, "image/plateaux/star1.png");
        stars.add(s6);
        Star s9 = new Star(this, "image/plateaux/star3.png");
        stars.add(s9);
        Star s1 = new Star(this, "image/plateaux/star2.png");
        stars.add(s1);
        Star s3 = new Star(this, "image/plateaux/star4.png");
        stars.add(s3);
        Star s4 = new Star(this, "image/plateaux/star5.png");
        stars.add(s4);
        Star s2 = new Star(this, "image/plateaux/star2.png");
        stars.add(s2);
        Star s7 = new Star(this, "image/plateaux/star4.png");
        stars.add(s7);
        Star s8 = new Star(this, "image/plateaux/star5.png");
        stars.add(s8);

        for (Star star : stars) {
            star.execute();
        }

        // Nine asteroids, with the small ice type appearing twice.
        Asteroid t9 = new Asteroid(this, "image/asteroids/asteroidIce3.png", "image/asteroids/asteroidIce3Demi1.png", "image/asteroids/asteroidIce3Demi2.png", 42, 25, 25);
        asteroids.add(t9);
        Asteroid t7 = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t7);
        Asteroid t = new Asteroid(this, "image/asteroids/asteroidIce.png", "image/asteroids/asteroidIceDemi1.png", "image/asteroids/asteroidIceDemi2.png", 77, 48, 28);
        asteroids.add(t);
        Asteroid t3 = new Asteroid(this, "image/asteroids/asteroidEgsGrey.png", "image/asteroids/asteroidEgsGreyDemi1.png", "image/asteroids/asteroidEgsGreyDemi2.png", 36, 27, 22);
        asteroids.add(t3);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t8 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t8);
        Asteroid t1 = new Asteroid(this, "image/asteroids/asteroidIce.png", "image/asteroids/asteroidIceDemi1.png", "image/asteroids/asteroidIceDemi2.png", 77, 48, 28);
        asteroids.add(t1);
        Asteroid t91 = new Asteroid(this, "image/asteroids/asteroidIce3.png", "image/asteroids/asteroidIce3Demi1.png", "image/asteroids/asteroidIce3Demi2.png", 42, 25, 25);
        asteroids.add(t91);

        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space7.jpg"));
        fond = ii.getImage();

        // From level 7 on, the martian's argument is 0.0; it reuses level 5's images.
        martian = new Martian(this, 0.0, "image/martien/jll_1.png", "image/martien/jll_2.png");

        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        martian.execute();

        trou = new TrouNoir(this);
        trou.execute();

        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        rocket.execute();

        rocket.replacer();
    }

    /**
     * Afficher le huitieme niveau
     */
    private void niveau8() {
        // Six stars made from star2, star4 and star5.
        Star s1 = new Star(this, "image/plateaux/star2.png");
        stars.add(s1);
        Star s3 = new Star(this, "image/plateaux/star4.png");
        stars.add(s3);
        Star s4 = new Star(this, "image/plateaux/star5.png");
        stars.add(s4);
        Star s2 = new Star(this, "image/plateaux/star2.png");
        stars.add(s2);
        Star s7 = new Star(this, "image/plateaux/star4.png");
        stars.add(s7);
        Star s8 = new Star(this, "image/plateaux/star5.png");
        stars.add(s8);

        for (Star star : stars) {
            star.execute();
        }

        // Ten asteroids, including two large red ones.
        Asteroid t9 = new Asteroid(this, "image/asteroids/asteroidIce3.png", "image/asteroids/asteroidIce3Demi1.png", "image/asteroids/asteroidIce3Demi2.png", 42, 25, 25);
        asteroids.add(t9);
        Asteroid t7 = new Asteroid(this, "image/asteroids/asteroidIce.png", "image/asteroids/asteroidIceDemi1.png", "image/asteroids/asteroidIceDemi2.png", 77, 48, 28);
        asteroids.add(t7);
        Asteroid t = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t);
        Asteroid t3 = new Asteroid(this, "image/asteroids/asteroidEgs.png", "image/asteroids/asteroidEgsDemi1.png", "image/asteroids/asteroidEgsDemi2.png", 36, 27, 22);
        asteroids.add(t3);
        Asteroid t1 = new Asteroid(this, "image/asteroids/asteroidEgsGrey.png", "image/asteroids/asteroidEgsGreyDemi1.png", "image/asteroids/asteroidEgsGreyDemi2.png", 36, 27, 22);
        asteroids.add(t1);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2.png", "image/asteroids/asteroid2Demi1.png", "image/asteroids/asteroid2Demi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t8 = new Asteroid(this, "image/asteroids/asteroid2Red.png", "image/asteroids/asteroid2RedDemi1.png", "image/asteroids/asteroid2RedDemi2.png", 145, 76, 81);
        asteroids.add(t8);
        Asteroid t2 = new Asteroid(this, "image/asteroids/asteroidRed.png", "image/asteroids/asteroidRedDemi1.png", "image/asteroids/asteroidRedDemi2.png", 77, 48, 28);
        asteroids.add(t2);
        Asteroid t81 = new Asteroid(this, "image/asteroids/asteroid2Red.png", "image/asteroids/asteroid2RedDemi1.png", "image/asteroids/asteroid2RedDemi2.png", 145, 76, 81);
        asteroids.add(t81);

        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/space8.jpg"));
        fond = ii.getImage();

        // Martian with argument 0.0 and a red image pair, also used by level 9.
        martian = new Martian(this, 0.0, "image/martien/jllRouge_1.png", "image/martien/jllRouge_2.png");

        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        martian.execute();

        trou = new TrouNoir(this);
        trou.execute();

        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        rocket.execute();

        rocket.replacer();
    }

    /**
     * Afficher le dernier niveau du jeu
     */
    private void niveau9() {
        // Six stars, the same set as level 8.
        Star s1 = new Star(this, "image/plateaux/star2.png");
        stars.add(s1);
        Star s3 = new Star(this, "image/plateaux/star4.png");
        stars.add(s3);
        Star s4 = new Star(this, "image/plateaux/star5.png");
        stars.add(s4);
        Star s2 = new Star(this, "image/plateaux/star2.png");
        stars.add(s2);
        Star s7 = new Star(this, "image/plateaux/star4.png");
        stars.add(s7);
        Star s8 = new Star(this, "image/plateaux/star5.png");
        stars.add(s8);

        for (Star star : stars) {
            star.execute();
        }

        // Ten asteroids, mostly red variants; any level past 9 rebuilds this same set.
        Asteroid t7 = new Asteroid(this, "image/asteroids/asteroidRed.png", "image/asteroids/asteroidRedDemi1.png", "image/asteroids/asteroidRedDemi2.png", 77, 48, 28);
        asteroids.add(t7);
        Asteroid t2 = new Asteroid(this, "image/asteroids/asteroidRed.png", "image/asteroids/asteroidRedDemi1.png", "image/asteroids/asteroidRedDemi2.png", 77, 48, 28);
        asteroids.add(t2);
        Asteroid t1 = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t1);
        Asteroid t = new Asteroid(this, "image/asteroids/asteroidGrey.png", "image/asteroids/asteroidGreyDemi1.png", "image/asteroids/asteroidGreyDemi2.png", 77, 48, 28);
        asteroids.add(t);
        Asteroid t3 = new Asteroid(this, "image/asteroids/asteroidEgsGrey.png", "image/asteroids/asteroidEgsGreyDemi1.png", "image/asteroids/asteroidEgsGreyDemi2.png", 36, 27, 22);
        asteroids.add(t3);
        Asteroid t5 = new Asteroid(this, "image/asteroids/asteroidRock.png", "image/asteroids/asteroidRock1.png", "image/asteroids/asteroidRock2.png", 60, 25, 37);
        asteroids.add(t5);
        Asteroid t6 = new Asteroid(this, "image/asteroids/asteroid2Red.png", "image/asteroids/asteroid2RedDemi1.png", "image/asteroids/asteroid2RedDemi2.png", 145, 76, 81);
        asteroids.add(t6);
        Asteroid t8 = new Asteroid(this, "image/asteroids/asteroid2Red.png", "image/asteroids/asteroid2RedDemi1.png", "image/asteroids/asteroid2RedDemi2.png", 145, 76, 81);
        asteroids.add(t8);
        Asteroid t81 = new Asteroid(this, "image/asteroids/asteroid2Red.png", "image/asteroids/asteroid2RedDemi1.png", "image/asteroids/asteroid2RedDemi2.png", 145, 76, 81);
        asteroids.add(t81);
        Asteroid t71 = new Asteroid(this, "image/asteroids/asteroidRed.png", "image/asteroids/asteroidRedDemi1.png", "image/asteroids/asteroidRedDemi2.png", 77, 48, 28);
        asteroids.add(t71);

        // The last level gets its own background image.
        ImageIcon ii = new ImageIcon(this.getClass().getResource("image/plateaux/enfer.png"));
        fond = ii.getImage();

        martian = new Martian(this, 0.0, "image/martien/jllRouge_1.png", "image/martien/jllRouge_2.png");

        for (Asteroid asteroid : getAsteroids()) {
            asteroid.execute();
        }

        martian.execute();

        trou = new TrouNoir(this);
        trou.execute();

        rocket = new Fusee(400.0, 350.0, 270.0, 0.0, this);
        rocket.execute();

        rocket.replacer();
    }

    /**
     * permet de gérer et de retourner la touche appuyée par le joueur
     *
     * @return/la chaine qui reprèsente la touche
     * appuyée
     */
    public String getPressed() {
        // Reports only one key, in the fixed priority SPACE, LEFT, RIGHT, DOWN, UP. For example,
        // LEFT and UP held together gives "LEFT"; no flag set gives null.
        if (isSpacePressed) {
            return "SPACE";
        } else if (isLeftPressed) {
            return "LEFT";
        } else if (isRightPressed) {
            return "RIGHT";
        } else if (isDownPressed) {
            return "DOWN";
        } else if (isUpPressed) {
            return "UP";
        } else {
            return null;
        }
    }

    /**
     * Permettre d'arreter le jeu
     */
    public void arreterJeu() {
        // The rocket and shots exist in both modes, so they are cancelled before the mode check.
        rocket.cancel(true);
        if (!tirs.isEmpty()) {
            for (Tir t : tirs) {
                t.cancel(true);
            }
        }
        // Both looping clips are stopped so no sound outlives the panel.
        sonAccelerer.stop();
        music.stop();
        // asteroids, stars, trou, explosions and martian exist only in game mode, so they are
        // touched only there.
        if (mode.equals("jeu")) {
            // An active martian has its sound stopped; otherwise setPasDemaree(true) is called. In
            // both cases its task is then cancelled.
            if (martian.isActif()) {
                martian.son.stop();
            } else {
                martian.setPasDemaree(true);
            }
            martian.cancel(true);

            if (!asteroids.isEmpty()) {
                for (Asteroid ast : asteroids) {
                    ast.cancel(true);
                }
            }

            if (!stars.isEmpty()) {
                for (Star s : stars) {
                    s.cancel(true);
                }
            }
            trou.cancel(true);
            if (!explosions.isEmpty()) {
                for (Explosion e : explosions) {
                    e.cancel(true);
                }
            }

            // The menu's name and the final score are saved as a high score; help mode records
            // nothing.
            HighScoresController highScores = new HighScoresController();
            highScores.addHighScore(vue.menu.getName(), score.getEntier());
        }
        pause = false;
        // Stopping the timer ends the ticks that would otherwise keep driving the cancelled
        // objects.
        timer.stop();
        // The panel is swapped for the menu. Toggling visibility, revalidating and repainting make
        // the frame show the change at once.
        vue.remove(this);
        vue.add(vue.menu);
        vue.revalidate();
        vue.setVisible(false);
        vue.setVisible(true);
        vue.repaint();
        // Disabled, so any late timer tick or key press skips the game logic and input handling
        // gated on isEnabled.
        this.setEnabled(false);
    }

    /**
     * Action au déroulement du time
     *
     * @param e l'action effectué
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Game rules run only in game mode and while the panel is enabled; the key-driven movement
        // below runs on every tick regardless.
        if (mode.equals("jeu") && this.isEnabled()) {
            // At zero lives the game ends on this tick; arreterJeu disables the panel, so later
            // ticks skip this branch.
            if (vies.getEntier() == 0) {
                arreterJeu();
            } else {
                // While the black hole is active, only suction is tested; asteroid, martian and
                // shot collisions pause.
                if (trou.isActif()) {
                    rocket.tester_collision_trounoir();
                    // Being drawn in raises the level by one and rebuilds through start. For
                    // example, level 2 becomes 3 and the score gains 100.
                    if (rocket.isAspire()) {
                        niveau.setEntier(niveau.getEntier() + 1);
                        start(niveau.getEntier());
                    }
                } else {
                    // The black hole turns on once paintComponent has pruned every asteroid and
                    // the martian is no longer visible.
                    if (asteroids.isEmpty() && !martian.isVisible()) {
                        trou.setActif(true);
                    }

                    // Collisions are tested only after the player's first UP press on this level.
                    if (go) {

                        if (mode.equals("jeu")) {
                            if (!tirs.isEmpty()) {
                                for (Tir tir : tirs) {
                                    // Rocket shots ("fusee") are tested against the martian and
                                    // any other shot against the rocket; every shot also runs
                                    // tester_collision.
                                    if (tir.getQui().equals("fusee")) {
                                        tir.tester_collision_Martian();
                                    } else {
                                        tir.tester_collision_Fusee();
                                    }
                                    tir.tester_collision();
                                }
                            }
                        }
                        // The rocket's own collisions with the martian and asteroids run after the
                        // shots on each tick.
                        rocket.tester_collision_martian();
                        rocket.tester_collision_asteroids();
                    }
                }
            }
        }
        // With a 10 ms timer, holding LEFT applies -0.1 up to about a hundred times a second;
        // RIGHT applies +0.1 the same way.
        if (isLeftPressed) {
            rocket.rotater(-0.1);
        }

        if (isRightPressed) {
            rocket.rotater(0.10);
        }

        // DOWN brakes the rocket on each tick it is held.
        if (isDownPressed) {
            rocket.ralentir();
        }

        // UP thrusts every tick, and the first UP press sets go, which turns on collision testing.
        if (isUpPressed) {
            rocket.accelerer();
            if (!go) {
                go = true;
            }
        }
    }

    @Override
    public void keyTyped(KeyEvent e) {

    }

    @Override
    public synchronized void keyPressed(KeyEvent ke) {
        // Presses are ignored once arreterJeu has disabled the panel; releases in keyReleased are
        // not.
        if (this.isEnabled()) {
            switch (ke.getKeyCode()) {
                case KeyEvent.VK_LEFT:
                    isLeftPressed = true;
                    break;

                case KeyEvent.VK_RIGHT:
                    isRightPressed = true;
                    break;

                case KeyEvent.VK_UP:
                    // The flag drives thrust on the timer, while the acceleration clip loops until
                    // UP is released.
                    isUpPressed = true;
                    sonAccelerer.loop();
                    break;

                case KeyEvent.VK_DOWN:
                    isDownPressed = true;
                    break;

                case KeyEvent.VK_SPACE:
                    // A shot is fired only while the rocket is visible and fewer than six shots
                    // are listed. It starts 2 px right and 15 px below the rocket's position,
                    // along its angle, tagged "fusee".
                    if (rocket.isVisible() && tirs.size() < 6) {
                        Tir tir = new Tir(rocket.getX() + 2.0, rocket.getY() + 15.0, rocket.getAngle(), true, this, "fusee", sonTir);
                        tirs.add(tir);
                        tir.execute();
                    }
                    break;

                // The music is stopped and pause is raised while the modal confirm dialog is open.
                // Only YES quits. NO, cancel or closing the dialog loops the music again, as the
                // constructor does.
                case KeyEvent.VK_Q:
                    pause = true;
                    music.stop();
                    // The dialog is modal and blocks this handler until the player answers.
                    int choix = JOptionPane.showConfirmDialog(this, "Voulez vous vraiement quitter la partie?");
                    if (choix == JOptionPane.YES_OPTION) {
                        arreterJeu();
                    } else {
                        music.loop();
                    }
                    pause = false;
                    break;

                case KeyEvent.VK_S:
                    // S respawns the rocket with replacer, but only while it is hidden.
                    if (!rocket.isVisible()) {
                        rocket.replacer();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent ke) {
        // Releases always clear the flags, even when disabled, so no key stays stuck down after
        // the game ends.
        switch (ke.getKeyCode()) {
            case KeyEvent.VK_LEFT:
                isLeftPressed = false;
                break;

            case KeyEvent.VK_RIGHT:
                isRightPressed = false;
                break;

            case KeyEvent.VK_UP:
                // Releasing UP stops thrust and the acceleration sound together.
                isUpPressed = false;
                sonAccelerer.stop();
                break;

            case KeyEvent.VK_DOWN:
                isDownPressed = false;
                break;

            default:
                break;
        }
    }

}
