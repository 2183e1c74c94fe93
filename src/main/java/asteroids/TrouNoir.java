/*
 * Runs a black hole as a background task that, once made active, spins at a random spot, first
 * drawn as a spiral and then as an open hole that pulls the rocket held by the shared main object.
 * The task loop advances the angle and phase every 20 ms, and the drawing method renders the
 * current image rotated by that angle. Setting actif starts a cycle, and init ends it by choosing
 * a new spot and clearing actif.
 */
package asteroids;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;

public class TrouNoir extends Tache {

  private double x;
  private double y;
  private double angle;
  private Image affiche;
  private Image spirale;
  private Image trouActif;
  private boolean actif;
  private boolean noir;
  private AsteroMain main;

  public TrouNoir(AsteroMain main) {
    super(main);
    this.main = main;
    init();

    ImageIcon imageIcon = new ImageIcon(this.getClass().getResource("image/plateaux/spirale.png"));
    spirale = imageIcon.getImage();

    imageIcon = new ImageIcon(this.getClass().getResource("image/plateaux/trouNoirActif.png"));
    trouActif = imageIcon.getImage();

    noir = false;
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

  public double getAngle() {
    return angle;
  }

  public void setAngle(double angle) {
    this.angle = angle;
  }

  /**
   * Offsets the top-left corner to the pull point: 100 / 2 is integer 50, so the point is (x + 30,
   * y + 20).
   */
  public double getVraiX() {
    return x + 100 / 2 * 0.6;
  }

  public double getVraiY() {
    return y + 100 / 2 * 0.4;
  }

  public boolean isActif() {
    return actif;
  }

  public void setActif(boolean actif) {
    this.actif = actif;
  }

  public boolean isNoir() {
    return noir;
  }

  public void setNoir(boolean noir) {
    this.noir = noir;
  }

  public double dist(double ax, double ay, double bx, double by) {
    return Math.sqrt(Math.pow(ax - bx, 2) + Math.pow(ay - by, 2));
  }

  /**
   * Keeps a 100-pixel margin; with a width of 800, x falls in [100, 700).
   */
  public void init() {
    x = Math.random() * (main.getFrameWidth() - 100 - 100) + 100;
    y = Math.random() * (main.getFrameHeight() - 100 - 100) + 100;
    angle = 0;
    actif = false;
  }

  public void aspiration() {
    if (main.isGo()) {
      double angleAsp = 0;

      // angleAsp is the direction from the pull point to the rocket; atan only covers the right
      // half-plane, so 180° is added when the rocket is not to the right.
      if (this.getVraiX() < main.rocket.getX()) {
        angleAsp = Math.atan((main.rocket.getY() - this.getVraiY())
            / (main.rocket.getX() - this.getVraiX()));
      } else {
        angleAsp = Math.toRadians(180) + Math.atan((main.rocket.getY() - this.getVraiY())
            / (main.rocket.getX() - this.getVraiX()));
      }

      // angleUtil points from the rocket back to the hole, and the rocket's heading is turned 2°
      // per tick toward it.
      double angleUtil = angleAsp + Math.toRadians(180);

      if (angleUtil < main.rocket.getAngle()) {
        main.rocket.setAngle(main.rocket.getAngle() - Math.toRadians(2));

      } else if (angleUtil > main.rocket.getAngle()) {
        main.rocket.setAngle(main.rocket.getAngle() + Math.toRadians(2));
      }

      // Subtracting the direction moves the rocket 6 units toward the hole each tick; a rocket
      // directly to the right (angleAsp 0) only loses 6 in x.
      main.rocket.setX(main.rocket.getX()
          - 6 * Math.cos(angleAsp));
      main.rocket.setY(main.rocket.getY()
          - 6 * Math.sin(angleAsp));
    }
  }

  public void rotation() {
    angle += Math.toRadians(10);
  }

  public Void doInBackground() {
    while (!isCancelled()) {
      if (!main.pause) {
        if (actif) {
          rotation();

          // Angles are in radians and grow by about 0.1745 per tick, so the spiral lasts about 287
          // ticks (about 5.7 s) and the open hole lasts until 150, about 573 more ticks.
          if (angle <= 50) {
            affiche = spirale;
          } else {
            noir = true;
            affiche = trouActif;

            aspiration();

            if (angle >= 150) {
              init();
            }

          }
          main.repaint();
        }
        try {
          Thread.sleep(20);

        } catch (InterruptedException err) {

        }
      }
    }
    return null;
  }

  public synchronized void dessine(Graphics2D buffer) {
    buffer.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    buffer.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);

    if (actif) {
      synchronized (buffer) {
        AffineTransform avant = buffer.getTransform();
        // Turns the image about (x + 39, y + 40) in image space.
        buffer.rotate(angle, x + 39, y + 40);
        buffer.drawImage(affiche, (int) x, (int) y, null);
        // The saved transform is put back for later drawing, even if the task turns the hole
        // meanwhile.
        buffer.setTransform(avant);
      }
    }
  }
}
