package asteroids;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

//Class HighScoresController qui gère les scores et les lit


public class HighScoresController {
	public int nbMaxScore=15;

	/**
	 * Despite the name, the file holds a serialized ArrayList, not plain text.
	 */
	private final File fic = new File("score.txt");

	private ArrayList<String> scores;
	
    public HighScoresController()
    {
        readData();
    }
	
    public ArrayList<String> getScores()
    {
        // Returns a copy, so callers cannot change the stored list.
        return new ArrayList<>(this.scores);
    }
    
    public void addHighScore(String nomJoueur,int valeurScore)
    {
    	// Each entry has the form "name", eight spaces, then the score. The comparator splits on
    	// those eight spaces and reads the score from the last piece, so this format must stay.
    	this.scores.add(nomJoueur+"        "+valeurScore);
    	Collections.sort(this.scores,compInt);
    	// Only one entry is added at a time, so after sorting at most one extra entry exists, and
    	// removing index nbMaxScore drops the lowest score.
    	if(this.scores.size()>nbMaxScore)
    		this.scores.remove(nbMaxScore);
    	// The whole file is rewritten on every addition.
    	saveData();
    }
    
    static final Comparator<String> compInt = new Comparator<String>()
    {
        @Override
        public int compare(String s1, String s2)
        {
        	String delim="        ";
            String t[]=s1.split(delim);
            Integer in1=Integer.decode(t[t.length-1].trim()); 
            String t2[]=s2.split(delim);
            Integer in2=Integer.decode(t2[t2.length-1].trim());        
            // Arguments are reversed, so the highest score sorts first.
            return in2.compareTo(in1);
        }
    };
    
    public String toString()
    {
        StringBuilder c=new StringBuilder(); 
        for(String score : this.scores)
            c.append(score+"\n");
        return c.toString();
    }
	
	private void readData()
    {
        try
        {
            // Obtenir un flux d’octets de données fichier associé au fichier texte
            FileInputStream fluxEntreeFic=new FileInputStream(fic);
            // Obtenir un flux objet associé au précédent flux
            ObjectInputStream fluxEntreeObj;
            try
            { fluxEntreeObj=new ObjectInputStream(fluxEntreeFic); }
            catch(IOException e)
            { fluxEntreeFic.close(); throw e; }
            try
            { this.scores =(ArrayList<String>)fluxEntreeObj.readObject(); }
            finally
            {
                try
                { fluxEntreeObj.close(); }
                finally
                { fluxEntreeFic.close(); }
           }
        }
        catch(FileNotFoundException e)
        {
            // A missing file, for example on first launch, gives an empty list.
            this.scores=new ArrayList<String>();
        }
        catch(IOException e) 
        { 
            e.printStackTrace();
        } 
        catch (ClassNotFoundException e)
        { 
            e.printStackTrace();
        }
        // fichier vide ou illisible : on repart d'une liste vide
        if(this.scores==null)
            this.scores=new ArrayList<String>();
    }

    private void saveData() 
    {
        try
        {
            // Obtenir un flux d’octets de type objet associé au fichier texte fic
            FileOutputStream fluxSortieFic =new FileOutputStream(this.fic);
            // Obtenir un flux objet associé au flux précédent
            ObjectOutputStream fluxSortieObj =new ObjectOutputStream (fluxSortieFic);
            try
             {          
            	// Ecriture de l’objet de dans le flux de sortie
                fluxSortieObj.writeObject(scores);
                fluxSortieObj.flush();
            }
            finally
            {
                try 
                { fluxSortieObj.close(); }
                finally 
                { fluxSortieFic.close(); }
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
    
    
}
