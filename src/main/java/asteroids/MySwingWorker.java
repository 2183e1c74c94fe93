package asteroids;

/**
 * Tache de fond d'un objet du jeu : execute() lance tout de suite doInBackground() sur un thread
 * à elle (le pool partagé de SwingWorker n'en fait tourner que 10 à la fois), cancel(true)
 * interrompt son sommeil et isCancelled() le dit à sa boucle.
 */
public abstract class MySwingWorker<T, V> {
	//Tache annulée ou non
	private volatile boolean annulee;
	//Thread de la tache
	private Thread thread;

	//Travail de la tache, exécuté sur son thread
	protected abstract T doInBackground() throws Exception;

	//Lancer la tache
	public synchronized void execute() {
		thread = new Thread(() -> {
			try {
				doInBackground();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	//Annuler la tache, en interrompant son thread si demandé
	public synchronized void cancel(boolean interrompre) {
		annulee = true;
		if (interrompre && thread != null) {
			thread.interrupt();
		}
	}

	public boolean isCancelled() {
		return annulee;
	}
}
