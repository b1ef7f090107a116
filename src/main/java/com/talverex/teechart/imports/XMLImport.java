/*
 * Reads chart series and their points from an XML document. open parses a stream with external
 * entities and DTD loading switched off, Load chooses which <series> elements to read, and
 * LoadSeriesNode fills one series from the <point> elements. The inherited chart and series fields
 * are shared state: a set series receives the data, otherwise the chart's series are removed and
 * one new series is built per node. setSeriesNode and setDataMember must be called before open to
 * have any effect.
 */
package com.talverex.teechart.imports;

import com.talverex.teechart.ChartException;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.Series;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLImport extends DataImportFormat
{
	
	/**
	 * Title of the single <series> node to load; empty means every series node is loaded.
	 */
	private String sSeriesNode="";
	
	/**
	 * Attribute name for the mandatory value when that value list has no valueSource.
	 */
	private String sDataMember="";
	
	public XMLImport(IBaseChart chart){
		super(chart);
	}
	
	/**
	 * Fills the preset series, which is cleared first, or else a new series built from the node's
	 * type, title and color attributes.
	 */
	private void LoadSeriesNode(Node node , Document doc ) throws InstantiationException, IllegalAccessException, ChartException
	{
			Node titleAttribute=node.getAttributes().getNamedItem("title");
			String sTitle=titleAttribute==null ? null : titleAttribute.getNodeValue();
			
			
			Series selectedSeries=series;
			
			if ( series!=null )
			{
				selectedSeries=series;
				selectedSeries.clear();
		    }
			else 
			{
				//Create a new series
				Node pType=node.getAttributes().getNamedItem("type");
				
				String sType;
				Series newSeries=null;
				
				if (pType!=null)
				{
					// The type is matched against Utils.seriesTypesOf by class string, ignoring
					// case; e.g. type="X" is compared with "class com.talverex.teechart.styles.X".
					sType="com.talverex.teechart.styles."+pType.getNodeValue();
					
					for (int i=0;i<Utils.seriesTypesOf.length;i++)
					{
						
						if (Utils.seriesTypesOf[i].toString().equalsIgnoreCase(("class "+sType).toString()))
						{
							try
							{
								newSeries=Series.newFromType(Utils.seriesTypesOf[i]);
							}
							catch (Exception e)
							{
								
							}
							break;
						}
					}
					
					// An unknown type, or one whose creation failed, falls back to the entry at
					// index 5 of Utils.seriesTypesOf.
					if (newSeries==null)
						newSeries = Series.newFromType(Utils.seriesTypesOf[5]);
					
					// The series is added first and then read back from the chart by the returned
					// index before its title and colour are set.
					int newSerieIndex=chart.addSeries(newSeries);
					
					selectedSeries=chart.getSeries(newSerieIndex);
					Node pTitle=node.getAttributes().getNamedItem("title");
					
					if (pTitle!=null)
						selectedSeries.setTitle(pTitle.getNodeValue());
					
					Node pColor=node.getAttributes().getNamedItem("color");
					
					if (pColor!=null)
						selectedSeries.setColor(Color.fromCode(pColor.getNodeValue()));
				}
			}
			
			// Without a preset series, a node with no type attribute leaves selectedSeries null,
			// which ends the load here.
			if (selectedSeries==null)
				XMLError("<series> node has no type.");
			
			// Find the Nodelist of points
			
			if(doc.getElementsByTagName("points")!=null)
			{
				NodeList points=doc.getElementsByTagName("point");
				
				if (points==null)
					XMLError("No <point> nodes.");
				else
				{
					int i;
					int j;
					NamedNodeMap attributes;
					String mandatoryValuesJoin="";
					String notMandatoryValueSource="";
			
					// The mandatory attribute name is resolved in order: valueSource, then the
					// data member, then the list's name; e.g. with both empty and a list named Y,
					// the attribute "Y" is read.
					mandatoryValuesJoin=selectedSeries.getMandatory().valueSource;
					
					if ( mandatoryValuesJoin.length()==0 )
						mandatoryValuesJoin=getDataMember();
					if ( mandatoryValuesJoin.length()==0 )
						mandatoryValuesJoin=selectedSeries.getMandatory().getName();

					notMandatoryValueSource=selectedSeries.getNotMandatory().valueSource;
					
					if ( notMandatoryValueSource.length()==0 )
						notMandatoryValueSource=selectedSeries.getNotMandatory().getName();
			
					// Every <point> in the whole document is visited, and a point is used only
					// when the title attribute of the element two levels above it compares equal
					// to sTitle.
					for (i=0; i<points.getLength();i++)
					{
						Node ownerTitle=points.item(i).getParentNode().getParentNode().getAttributes().getNamedItem("title");
						if (sTitle==(ownerTitle==null ? null : ownerTitle.getNodeValue()))
						{
							attributes=points.item(i).getAttributes();
							
							if (attributes==null)
							{
								XMLError("<point> node has no data.");
								break;
							}
							else
							{
								String label="";
								Color pointColor;
								String value;
								
								Node labelAttribute=attributes.getNamedItem("text");
								 
								if (labelAttribute==null) label=""; else label=labelAttribute.getNodeValue();
								
								Node colorAttribute=attributes.getNamedItem("color");
								 
								if (colorAttribute==null) pointColor=Color.EMPTY; else pointColor=Color.fromCode(colorAttribute.getNodeValue());
								
								// Value lists from index 2 on hold extra values; each is read from
								// the attribute named by its valueSource, or by its name, and
								// stored in tempValue before the point is added.
								for (j=2;j<selectedSeries.getValuesLists().size();j++)
								{
									String sSource=selectedSeries.getValuesLists().getValueList(j).valueSource;
									
									if (sSource.length()==0)
										sSource=selectedSeries.getValuesLists().getValueList(j).getName();
									
									Node item=attributes.getNamedItem(sSource);
									
									if (item!=null)
									{
										value=item.getNodeValue();
										selectedSeries.getValuesLists().getValueList(j).tempValue=Double.parseDouble(value);
									}
								}
								
								Node ManValue=attributes.getNamedItem(mandatoryValuesJoin);
								Node NotManValue=attributes.getNamedItem(notMandatoryValueSource);
								 
								// Four cases: with neither value a null point is added; with only
								// the non-mandatory value it is added with 0 and the label; with
								// only the mandatory value it is added with label and colour; with
								// both, both values go in with label and colour.
								if(ManValue==null)
								{
									if(NotManValue==null)
										selectedSeries.addNull();
									else
										selectedSeries.add(Double.parseDouble(NotManValue.getNodeValue()), 0, label);
								}
								else
								{
									if(NotManValue==null)
										selectedSeries.add(Double.parseDouble(ManValue.getNodeValue()), label,pointColor);
									else
										selectedSeries.add(Double.parseDouble(NotManValue.getNodeValue()), Double.parseDouble(ManValue.getNodeValue()), label,pointColor);
								}
							}
						}
					}
				}
			}
			else
				XMLError("No <points> node.");
	}
	
	/**
	 * Always throws, so each call ends the current load with the given message.
	 */
	private void XMLError(String errorText) throws ChartException
	{
		throw new ChartException(errorText);
	}
	
	private NodeList getSelectedNodes(Node node ,String nodeListRequest )
	{
		for(int i=0;i<node.getChildNodes().getLength();i++)
		{
			String name=node.getChildNodes().item(i).getNodeName();
			
			if (name==nodeListRequest)
			{
				node.appendChild(node.getChildNodes().item(i));
			} 
		}
		
		return node.getChildNodes();
	}
	
	public void Load(Document doc) throws ChartException
	{
		// Nothing is loaded when neither chart nor series is set.
		if(chart!=null || series!=null)
		{
			NodeList sNodes=doc.getElementsByTagName("series");
			
			if(sNodes==null)
				XMLError("No <series> nodes.");
			else
			{
				// Without a target series the chart is emptied first, so the loaded series replace
				// the existing ones.
				if (series==null)
				{
					while (chart.getSeriesCount()>0)
					{
						chart.removeSeries(chart.getSeries(0));
					}
				}
				
				if (getSeriesNode().length()==0)
				{
					if (sNodes.getLength()>0)
					{
						for (int i=0;i<sNodes.getLength();i++)
							{
								try
								{
									LoadSeriesNode(sNodes.item(i),doc);
								}
								catch(IllegalAccessException e)
								{
								}
								catch (InstantiationException e)
								{
								}
								
								// With a target series, only the first <series> node is read into
								// it.
								if (series!=null) break;
							}
					}
					else
					{
						XMLError("Empty <series> node.");
					}
				}
				else
				{
					boolean bFound=false;
					
					if (sNodes.getLength()>0)
					{
							for (int i=0;i<sNodes.getLength();i++)
							{
								Node node=sNodes.item(i).getAttributes().getNamedItem("title");
								
								if (node!=null)
								{
									// Titles are compared ignoring case, and only the first match
									// is loaded.
									if ( node.getNodeValue().toLowerCase().equals(getSeriesNode().toLowerCase()))
									{
										bFound=true;
										
										try
										{
											LoadSeriesNode(sNodes.item(i),doc);
										}
										catch(IllegalAccessException e)
										{
										}
										catch (InstantiationException e)
										{
										}
										
										break;
									}
								}
							}
					}
					
					if (!bFound)
						XMLError("Series "+getSeriesNode()+" not found");
				}
			}
		}
	}
	
	public String getDataMember()
	{
		return sDataMember;
	}
	
	public String getSeriesNode()
	{
		return sSeriesNode;
	}
	
	public void open(InputStream stream) throws IOException, ClassNotFoundException 
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		
		// Do not resolve external entities or DTDs
		try
		{
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch ( ParserConfigurationException pce )
		{
		}
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		  
		try
		{
		    DocumentBuilder builder = factory.newDocumentBuilder();
		    Document doc=null;
		    
			try
			{
				// Parse errors and load errors both reach the caller as IOException, with the
				// original exception as the cause.
				doc = builder.parse(stream);
				try
				{
					Load(doc);
				}
				catch(ChartException e)
				{
					throw new IOException(e.getMessage(), e);
				}
			}
			
			catch ( SAXException se )
			{
				throw new IOException(se.getMessage(), se);
			}
		}
		catch ( ParserConfigurationException pce )
		{ 
		
		} 
	}
		
	public void setDataMember(String sValue)
	{
		sDataMember=sValue;
	}
					
	/**
	 * Also binds series to the first chart series whose title equals sValue exactly, case
	 * included; if none matches, series keeps its previous value.
	 */
	public void setSeriesNode(String sValue)
	{
		sSeriesNode=sValue;
		
		for (int i=0;i<chart.getSeries().size();i++)
		{
			if (chart.getSeries(i).getTitle().equals(sValue))
			{
				series=chart.getSeries(i);
				break;
			}
		}
	}

}
